/*
 * Picks which data-binding class to build for a layout of this module, and answers the reverse
 * lookups the binding runtime asks of it. A layout resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to an internal number from 1 to 19, which selects a switch case. The
 * root view's tag must then equal the matching "layout/<name>_0" string before that binding is
 * constructed. getLayoutId goes the other way, from such a tag string back to the resource id,
 * through InnerLayoutIdLookup, while convertBrIdToString turns BR ids into their names through
 * InnerBrLookup. The two layout tables and the switch must list the same layouts for both
 * directions to agree, and collectDependencies returns the mappers of six further packages.
 */
package com.selrivel.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrivel.course.databinding.ActivityCourseAnwser2BindingImpl;
import com.selrivel.course.databinding.ActivityCourseProjectDetailBindingImpl;
import com.selrivel.course.databinding.ActivityLearnAskAnwser2BindingImpl;
import com.selrivel.course.databinding.ActivityLearnAskAnwserDetail2BindingImpl;
import com.selrivel.course.databinding.ActivityLessonBindingImpl;
import com.selrivel.course.databinding.AlivcPlayerLayoutSkinBindingImpl;
import com.selrivel.course.databinding.CacheCourseListBottomBindingImpl;
import com.selrivel.course.databinding.CacheCourseListLayoutBindingImpl;
import com.selrivel.course.databinding.ClassDetailBottomBindingImpl;
import com.selrivel.course.databinding.ClassDetailBottomCommitBindingImpl;
import com.selrivel.course.databinding.CourseDirectoryFragmentBindingImpl;
import com.selrivel.course.databinding.CourseEvaluationFragmentBindingImpl;
import com.selrivel.course.databinding.CourseIntroductionFragmentBindingImpl;
import com.selrivel.course.databinding.DialogClassroomCacheDownloadBindingImpl;
import com.selrivel.course.databinding.FragmentClassProjectBindingImpl;
import com.selrivel.course.databinding.FragmentCourseProjectListBindingImpl;
import com.selrivel.course.databinding.FragmentPdfBindingImpl;
import com.selrivel.course.databinding.TextFragmentLayoutBindingImpl;
import com.selrivel.course.databinding.ViewMemoryPlayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "not a layout of this module"; these values only select switch cases and are unrelated to
   * resource ids.
   */
  private static final int LAYOUT_ACTIVITYCOURSEANWSER2 = 1;

  private static final int LAYOUT_ACTIVITYCOURSEPROJECTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYLEARNASKANWSER2 = 3;

  private static final int LAYOUT_ACTIVITYLEARNASKANWSERDETAIL2 = 4;

  private static final int LAYOUT_ACTIVITYLESSON = 5;

  private static final int LAYOUT_ALIVCPLAYERLAYOUTSKIN = 6;

  private static final int LAYOUT_CACHECOURSELISTBOTTOM = 7;

  private static final int LAYOUT_CACHECOURSELISTLAYOUT = 8;

  private static final int LAYOUT_CLASSDETAILBOTTOM = 9;

  private static final int LAYOUT_CLASSDETAILBOTTOMCOMMIT = 10;

  private static final int LAYOUT_COURSEDIRECTORYFRAGMENT = 11;

  private static final int LAYOUT_COURSEEVALUATIONFRAGMENT = 12;

  private static final int LAYOUT_COURSEINTRODUCTIONFRAGMENT = 13;

  private static final int LAYOUT_DIALOGCLASSROOMCACHEDOWNLOAD = 14;

  private static final int LAYOUT_FRAGMENTCLASSPROJECT = 15;

  private static final int LAYOUT_FRAGMENTCOURSEPROJECTLIST = 16;

  private static final int LAYOUT_FRAGMENTPDF = 17;

  private static final int LAYOUT_TEXTFRAGMENTLAYOUT = 18;

  private static final int LAYOUT_VIEWMEMORYPLAY = 19;

  /**
   * Maps each R.layout id to its internal number; the capacity of 19 holds every entry below
   * without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put pairs a resource id with the constant of the same name; a layout added here also
    // needs a switch case, else getDataBinder returns null for it, and an InnerLayoutIdLookup
    // entry, else getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_anwser2, LAYOUT_ACTIVITYCOURSEANWSER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_project_detail, LAYOUT_ACTIVITYCOURSEPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_ask_anwser2, LAYOUT_ACTIVITYLEARNASKANWSER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_ask_anwser_detail2, LAYOUT_ACTIVITYLEARNASKANWSERDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson, LAYOUT_ACTIVITYLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alivc_player_layout_skin, LAYOUT_ALIVCPLAYERLAYOUTSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cache_course_list_bottom, LAYOUT_CACHECOURSELISTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cache_course_list_layout, LAYOUT_CACHECOURSELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_detail_bottom, LAYOUT_CLASSDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_detail_bottom_commit, LAYOUT_CLASSDETAILBOTTOMCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_directory_fragment, LAYOUT_COURSEDIRECTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_evaluation_fragment, LAYOUT_COURSEEVALUATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_introduction_fragment, LAYOUT_COURSEINTRODUCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_classroom_cache_download, LAYOUT_DIALOGCLASSROOMCACHEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_project, LAYOUT_FRAGMENTCLASSPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_project_list, LAYOUT_FRAGMENTCOURSEPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_fragment_layout, LAYOUT_TEXTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_memory_play, LAYOUT_VIEWMEMORYPLAY);
  }

  /**
   * Builds the binding for a single root view by mapping the resource id to an internal number,
   * checking the tag, then calling the matching BindingImpl constructor with the given component
   * and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId) {
    // An unlisted localizedLayoutId, such as a layout from a dependency, yields 0 here and skips
    // straight to the null return.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId);
    if(internalId > 0) {
      // The tag is read only for listed layouts; it holds the layout name plus a suffix, e.g.
      // "layout/fragment_pdf_0" for R.layout.fragment_pdf.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string; a tag that belongs to any other layout
      // throws IllegalArgumentException naming the expected layout and echoing the received tag.
      switch(internalId) {
        case  LAYOUT_ACTIVITYCOURSEANWSER2: {
          if("layout/activity_course_anwser2_0".equals(tag)) {
            return new ActivityCourseAnwser2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_anwser2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEPROJECTDETAIL: {
          if("layout/activity_course_project_detail_0".equals(tag)) {
            return new ActivityCourseProjectDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_project_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNASKANWSER2: {
          if("layout/activity_learn_ask_anwser2_0".equals(tag)) {
            return new ActivityLearnAskAnwser2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_ask_anwser2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNASKANWSERDETAIL2: {
          if("layout/activity_learn_ask_anwser_detail2_0".equals(tag)) {
            return new ActivityLearnAskAnwserDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_ask_anwser_detail2 is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_lesson maps to 5, so this case runs, and only the tag
        // "layout/activity_lesson_0" yields an ActivityLessonBindingImpl.
        case  LAYOUT_ACTIVITYLESSON: {
          if("layout/activity_lesson_0".equals(tag)) {
            return new ActivityLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ALIVCPLAYERLAYOUTSKIN: {
          if("layout/alivc_player_layout_skin_0".equals(tag)) {
            return new AlivcPlayerLayoutSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alivc_player_layout_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_CACHECOURSELISTBOTTOM: {
          if("layout/cache_course_list_bottom_0".equals(tag)) {
            return new CacheCourseListBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cache_course_list_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_CACHECOURSELISTLAYOUT: {
          if("layout/cache_course_list_layout_0".equals(tag)) {
            return new CacheCourseListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cache_course_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSDETAILBOTTOM: {
          if("layout/class_detail_bottom_0".equals(tag)) {
            return new ClassDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSDETAILBOTTOMCOMMIT: {
          if("layout/class_detail_bottom_commit_0".equals(tag)) {
            return new ClassDetailBottomCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_detail_bottom_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEDIRECTORYFRAGMENT: {
          if("layout/course_directory_fragment_0".equals(tag)) {
            return new CourseDirectoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_directory_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEEVALUATIONFRAGMENT: {
          if("layout/course_evaluation_fragment_0".equals(tag)) {
            return new CourseEvaluationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_evaluation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEINTRODUCTIONFRAGMENT: {
          if("layout/course_introduction_fragment_0".equals(tag)) {
            return new CourseIntroductionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_introduction_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLASSROOMCACHEDOWNLOAD: {
          if("layout/dialog_classroom_cache_download_0".equals(tag)) {
            return new DialogClassroomCacheDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_classroom_cache_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSPROJECT: {
          if("layout/fragment_class_project_0".equals(tag)) {
            return new FragmentClassProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_project is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEPROJECTLIST: {
          if("layout/fragment_course_project_list_0".equals(tag)) {
            return new FragmentCourseProjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_project_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDF: {
          if("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTFRAGMENTLAYOUT: {
          if("layout/text_fragment_layout_0".equals(tag)) {
            return new TextFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEMORYPLAY: {
          if("layout/view_memory_play_0".equals(tag)) {
            return new ViewMemoryPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_memory_play is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since all 19 cases
    // either return or throw.
    return null;
  }

  /**
   * Overload for a layout given as several root views; the first view's tag stands for the whole
   * set.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, giving 0 for an unlisted layout.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      final Object tag = views[0].getTag();
      // A listed layout with an untagged first view throws, as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a listed layout with a tagged first view also ends at the null
      // return.
      switch(internalId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: given a tag such as "layout/fragment_pdf_0", it
   * returns R.layout.fragment_pdf.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is consulted.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unlisted tag; the null test below keeps unboxing from throwing
    // and reports that case as 0 too.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id back into its field name, e.g. 3 gives "uiHandler"; ids outside 0 to 4 give
   * null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding new instances of six mappers, one per package named below,
   * added in the order shown.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.selrivel.common.DataBinderMapperImpl());
    result.add(new com.blankj.utilcode.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so by Java class initialization the table is filled on the first use of sKeys
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 covers the five ids 0 to 4.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys and names mirror the BR constants one for one; renaming or renumbering a BR field
      // needs the same change here.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "statusModel");
      sKeys.put(3, "uiHandler");
      sKeys.put(4, "viewHolder");
    }
  }

  /**
   * Holder for the tag-to-resource map read by getLayoutId, filled on first access like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 19, one slot per layout tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Keys are the same strings the getDataBinder switch compares against, so a tag accepted
      // there resolves here to the resource id that INTERNAL_LAYOUT_ID_LOOKUP starts from.
      sKeys.put("layout/activity_course_anwser2_0", com.selrivel.course.R.layout.activity_course_anwser2);
      sKeys.put("layout/activity_course_project_detail_0", com.selrivel.course.R.layout.activity_course_project_detail);
      sKeys.put("layout/activity_learn_ask_anwser2_0", com.selrivel.course.R.layout.activity_learn_ask_anwser2);
      sKeys.put("layout/activity_learn_ask_anwser_detail2_0", com.selrivel.course.R.layout.activity_learn_ask_anwser_detail2);
      sKeys.put("layout/activity_lesson_0", com.selrivel.course.R.layout.activity_lesson);
      sKeys.put("layout/alivc_player_layout_skin_0", com.selrivel.course.R.layout.alivc_player_layout_skin);
      sKeys.put("layout/cache_course_list_bottom_0", com.selrivel.course.R.layout.cache_course_list_bottom);
      sKeys.put("layout/cache_course_list_layout_0", com.selrivel.course.R.layout.cache_course_list_layout);
      sKeys.put("layout/class_detail_bottom_0", com.selrivel.course.R.layout.class_detail_bottom);
      sKeys.put("layout/class_detail_bottom_commit_0", com.selrivel.course.R.layout.class_detail_bottom_commit);
      sKeys.put("layout/course_directory_fragment_0", com.selrivel.course.R.layout.course_directory_fragment);
      sKeys.put("layout/course_evaluation_fragment_0", com.selrivel.course.R.layout.course_evaluation_fragment);
      sKeys.put("layout/course_introduction_fragment_0", com.selrivel.course.R.layout.course_introduction_fragment);
      sKeys.put("layout/dialog_classroom_cache_download_0", com.selrivel.course.R.layout.dialog_classroom_cache_download);
      sKeys.put("layout/fragment_class_project_0", com.selrivel.course.R.layout.fragment_class_project);
      sKeys.put("layout/fragment_course_project_list_0", com.selrivel.course.R.layout.fragment_course_project_list);
      sKeys.put("layout/fragment_pdf_0", com.selrivel.course.R.layout.fragment_pdf);
      sKeys.put("layout/text_fragment_layout_0", com.selrivel.course.R.layout.text_fragment_layout);
      sKeys.put("layout/view_memory_play_0", com.selrivel.course.R.layout.view_memory_play);
    }
  }
}
