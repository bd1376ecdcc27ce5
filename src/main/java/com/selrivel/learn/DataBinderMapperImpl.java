/*
 * Maps layout resource ids to binding classes for the data binding library. A layout id is first
 * turned into a local index from 1 to 15, and then the root view's tag selects and checks the
 * binding class. The tag strings appear twice: in the switch of getDataBinder and as keys in
 * InnerLayoutIdLookup. So getLayoutId is the inverse of that check, and the two must change
 * together. Variable ids from BR are turned back into names through InnerBrLookup, and
 * collectDependencies returns the mappers of seven other modules and libraries.
 */
package com.selrivel.learn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrivel.learn.databinding.ActivityClassroomCacheBindingImpl;
import com.selrivel.learn.databinding.ActivityCourseAndHandoutCacheBindingImpl;
import com.selrivel.learn.databinding.ActivityCourseAndHandoutCacheDetailBindingImpl;
import com.selrivel.learn.databinding.ActivityCourseAnwserBindingImpl;
import com.selrivel.learn.databinding.ActivityCourseDetailBindingImpl;
import com.selrivel.learn.databinding.ActivityLearnAskAnwserBindingImpl;
import com.selrivel.learn.databinding.ActivityLearnAskAnwserDetailBindingImpl;
import com.selrivel.learn.databinding.ActivityLivingCourseBindingImpl;
import com.selrivel.learn.databinding.ActivityMineCourseBindingImpl;
import com.selrivel.learn.databinding.ActivityOpenAndExperienceCourseBindingImpl;
import com.selrivel.learn.databinding.ActivityPdfBindingImpl;
import com.selrivel.learn.databinding.ActivityPlayerDownloadListBindingImpl;
import com.selrivel.learn.databinding.CourseAndHandoutCommitBindingImpl;
import com.selrivel.learn.databinding.CourseDetailBottomBindingImpl;
import com.selrivel.learn.databinding.FragmentLearningProjectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stand for a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYCLASSROOMCACHE = 1;

  private static final int LAYOUT_ACTIVITYCOURSEANDHANDOUTCACHE = 2;

  private static final int LAYOUT_ACTIVITYCOURSEANDHANDOUTCACHEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCOURSEANWSER = 4;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYLEARNASKANWSER = 6;

  private static final int LAYOUT_ACTIVITYLEARNASKANWSERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYLIVINGCOURSE = 8;

  private static final int LAYOUT_ACTIVITYMINECOURSE = 9;

  private static final int LAYOUT_ACTIVITYOPENANDEXPERIENCECOURSE = 10;

  private static final int LAYOUT_ACTIVITYPDF = 11;

  private static final int LAYOUT_ACTIVITYPLAYERDOWNLOADLIST = 12;

  private static final int LAYOUT_COURSEANDHANDOUTCOMMIT = 13;

  private static final int LAYOUT_COURSEDETAILBOTTOM = 14;

  private static final int LAYOUT_FRAGMENTLEARNINGPROJECT = 15;

  /**
   * The capacity of 15 equals the number of entries put below; keys are R.layout ids and values
   * are the local indexes declared above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each R.layout id maps to its own local index, and all fifteen indexes are distinct, so the
    // switch in getDataBinder can tell every layout apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classroom_cache, LAYOUT_ACTIVITYCLASSROOMCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_and_handout_cache, LAYOUT_ACTIVITYCOURSEANDHANDOUTCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_and_handout_cache_detail, LAYOUT_ACTIVITYCOURSEANDHANDOUTCACHEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_anwser, LAYOUT_ACTIVITYCOURSEANWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_ask_anwser, LAYOUT_ACTIVITYLEARNASKANWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_ask_anwser_detail, LAYOUT_ACTIVITYLEARNASKANWSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_living_course, LAYOUT_ACTIVITYLIVINGCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_course, LAYOUT_ACTIVITYMINECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_and_experience_course, LAYOUT_ACTIVITYOPENANDEXPERIENCECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_download_list, LAYOUT_ACTIVITYPLAYERDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_and_handout_commit, LAYOUT_COURSEANDHANDOUTCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_detail_bottom, LAYOUT_COURSEDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_project, LAYOUT_FRAGMENTLEARNINGPROJECT);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. It returns null when
   * layoutId is not one of the fifteen layouts here, and throws when the root has no tag or has a
   * tag other than the one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table gives 0, which skips the whole block and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view; without a tag the layout cannot be matched, so the
      // call fails here instead of building some binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag with the suffix _0; the same strings are the
      // keys of InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLASSROOMCACHE: {
          // equals is called on the string literal, so a tag that is not an equal String fails the
          // test and reaches the throw below.
          if ("layout/activity_classroom_cache_0".equals(tag)) {
            return new ActivityClassroomCacheBindingImpl(component, view);
          }
          // A tag naming any other layout is rejected, and the message carries the received value
          // to show which tag was found.
          throw new IllegalArgumentException("The tag for activity_classroom_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEANDHANDOUTCACHE: {
          if ("layout/activity_course_and_handout_cache_0".equals(tag)) {
            return new ActivityCourseAndHandoutCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_and_handout_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEANDHANDOUTCACHEDETAIL: {
          if ("layout/activity_course_and_handout_cache_detail_0".equals(tag)) {
            return new ActivityCourseAndHandoutCacheDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_and_handout_cache_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEANWSER: {
          if ("layout/activity_course_anwser_0".equals(tag)) {
            return new ActivityCourseAnwserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_anwser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNASKANWSER: {
          if ("layout/activity_learn_ask_anwser_0".equals(tag)) {
            return new ActivityLearnAskAnwserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_ask_anwser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNASKANWSERDETAIL: {
          if ("layout/activity_learn_ask_anwser_detail_0".equals(tag)) {
            return new ActivityLearnAskAnwserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_ask_anwser_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVINGCOURSE: {
          if ("layout/activity_living_course_0".equals(tag)) {
            return new ActivityLivingCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_living_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECOURSE: {
          if ("layout/activity_mine_course_0".equals(tag)) {
            return new ActivityMineCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENANDEXPERIENCECOURSE: {
          if ("layout/activity_open_and_experience_course_0".equals(tag)) {
            return new ActivityOpenAndExperienceCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_and_experience_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERDOWNLOADLIST: {
          if ("layout/activity_player_download_list_0".equals(tag)) {
            return new ActivityPlayerDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEANDHANDOUTCOMMIT: {
          if ("layout/course_and_handout_commit_0".equals(tag)) {
            return new CourseAndHandoutCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_and_handout_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEDETAILBOTTOM: {
          if ("layout/course_detail_bottom_0".equals(tag)) {
            return new CourseDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGPROJECT: {
          if ("layout/fragment_learning_project_0".equals(tag)) {
            return new FragmentLearningProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_project is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layouts, because every case in the switch either returns or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views. A null or empty array gives null. For a known
   * layout only the first view's tag is checked for null. No binding is built here, so every call
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: maps a tag such as layout/activity_pdf_0 to R.layout.activity_pdf,
   * and returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching the nested class here runs its static block on first use, so the map is filled
    // lazily rather than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key; that null is turned into 0 here instead of being
    // unboxed, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id back into its field name; for example, 3 gives uiHandler. SparseArray.get
   * returns null for an id not in the table, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call; its initial capacity of 7 matches the seven mappers of other
   * modules and libraries added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.selrivel.common.DataBinderMapperImpl());
    result.add(new com.selrivel.course.DataBinderMapperImpl());
    result.add(new com.blankj.utilcode.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * The entries must match the constants in BR one for one, because convertBrIdToString answers
   * only by key; a BR field added without a put here yields null for its id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "statusModel");
      sKeys.put(3, "uiHandler");
      sKeys.put(4, "viewHolder");
    }
  }

  /**
   * Keys are the tags checked in getDataBinder, and values are the matching R.layout ids. A layout
   * added to INTERNAL_LAYOUT_ID_LOOKUP also needs a case in the switch and an entry here, or the
   * two directions stop agreeing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_classroom_cache_0", R.layout.activity_classroom_cache);
      sKeys.put("layout/activity_course_and_handout_cache_0", R.layout.activity_course_and_handout_cache);
      sKeys.put("layout/activity_course_and_handout_cache_detail_0", R.layout.activity_course_and_handout_cache_detail);
      sKeys.put("layout/activity_course_anwser_0", R.layout.activity_course_anwser);
      sKeys.put("layout/activity_course_detail_0", R.layout.activity_course_detail);
      sKeys.put("layout/activity_learn_ask_anwser_0", R.layout.activity_learn_ask_anwser);
      sKeys.put("layout/activity_learn_ask_anwser_detail_0", R.layout.activity_learn_ask_anwser_detail);
      sKeys.put("layout/activity_living_course_0", R.layout.activity_living_course);
      sKeys.put("layout/activity_mine_course_0", R.layout.activity_mine_course);
      sKeys.put("layout/activity_open_and_experience_course_0", R.layout.activity_open_and_experience_course);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/activity_player_download_list_0", R.layout.activity_player_download_list);
      sKeys.put("layout/course_and_handout_commit_0", R.layout.course_and_handout_commit);
      sKeys.put("layout/course_detail_bottom_0", R.layout.course_detail_bottom);
      sKeys.put("layout/fragment_learning_project_0", R.layout.fragment_learning_project);
    }
  }
}
