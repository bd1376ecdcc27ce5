/*
 * Resolves the twenty-one layouts listed here to their binding classes and back. getDataBinder
 * first turns an R.layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one string that layout expects before building its
 * binding. getLayoutId goes the other way, from a tag string to the R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names bindable ids through InnerBrLookup. The two
 * layout tables must list the same layouts, and collectDependencies returns the mappers of the
 * modules and libraries this one depends on.
 */
package com.selrivel.homework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrivel.homework.databinding.ActivityAnswerReportBindingImpl;
import com.selrivel.homework.databinding.ActivityCollectedListBindingImpl;
import com.selrivel.homework.databinding.ActivityDoHomeworkBindingImpl;
import com.selrivel.homework.databinding.ActivityErrorListBindingImpl;
import com.selrivel.homework.databinding.ActivityPersonalReportBindingImpl;
import com.selrivel.homework.databinding.ActivityRealAndSimulationBindingImpl;
import com.selrivel.homework.databinding.ActivityRecordListBindingImpl;
import com.selrivel.homework.databinding.AnswerSheetFragmentBindingImpl;
import com.selrivel.homework.databinding.DialogHomeworkAnswerSheetBindingImpl;
import com.selrivel.homework.databinding.FragmentChooseBindingImpl;
import com.selrivel.homework.databinding.FragmentEssayBindingImpl;
import com.selrivel.homework.databinding.FragmentFillBindingImpl;
import com.selrivel.homework.databinding.FragmentHomeworkBindingImpl;
import com.selrivel.homework.databinding.FragmentHomeworkListBindingImpl;
import com.selrivel.homework.databinding.FragmentMaterialBindingImpl;
import com.selrivel.homework.databinding.FragmentMaterialChooseBindingImpl;
import com.selrivel.homework.databinding.FragmentMaterialEssayBindingImpl;
import com.selrivel.homework.databinding.FragmentReportAnswerTypeBindingImpl;
import com.selrivel.homework.databinding.FragmentTopicBottomBindingImpl;
import com.selrivel.homework.databinding.RealAndSimulationItemBindingImpl;
import com.selrivel.homework.databinding.TopRightDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 21, one per layout. None is 0, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYANSWERREPORT = 1;

  private static final int LAYOUT_ACTIVITYCOLLECTEDLIST = 2;

  private static final int LAYOUT_ACTIVITYDOHOMEWORK = 3;

  private static final int LAYOUT_ACTIVITYERRORLIST = 4;

  private static final int LAYOUT_ACTIVITYPERSONALREPORT = 5;

  private static final int LAYOUT_ACTIVITYREALANDSIMULATION = 6;

  private static final int LAYOUT_ACTIVITYRECORDLIST = 7;

  private static final int LAYOUT_ANSWERSHEETFRAGMENT = 8;

  private static final int LAYOUT_DIALOGHOMEWORKANSWERSHEET = 9;

  private static final int LAYOUT_FRAGMENTCHOOSE = 10;

  private static final int LAYOUT_FRAGMENTESSAY = 11;

  private static final int LAYOUT_FRAGMENTFILL = 12;

  private static final int LAYOUT_FRAGMENTHOMEWORK = 13;

  private static final int LAYOUT_FRAGMENTHOMEWORKLIST = 14;

  private static final int LAYOUT_FRAGMENTMATERIAL = 15;

  private static final int LAYOUT_FRAGMENTMATERIALCHOOSE = 16;

  private static final int LAYOUT_FRAGMENTMATERIALESSAY = 17;

  private static final int LAYOUT_FRAGMENTREPORTANSWERTYPE = 18;

  private static final int LAYOUT_FRAGMENTTOPICBOTTOM = 19;

  private static final int LAYOUT_REALANDSIMULATIONITEM = 20;

  private static final int LAYOUT_TOPRIGHTDIALOG = 21;

  /**
   * Keyed by R.layout id with the local code as the value; the initial capacity of 21 matches the
   * entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Runs once when the class loads, so the table is complete before either getDataBinder reads
    // it. A layout left out here is never bound by this mapper, even if it has a case in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_report, LAYOUT_ACTIVITYANSWERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collected_list, LAYOUT_ACTIVITYCOLLECTEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_homework, LAYOUT_ACTIVITYDOHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_list, LAYOUT_ACTIVITYERRORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_report, LAYOUT_ACTIVITYPERSONALREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_and_simulation, LAYOUT_ACTIVITYREALANDSIMULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_list, LAYOUT_ACTIVITYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_sheet_fragment, LAYOUT_ANSWERSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_homework_answer_sheet, LAYOUT_DIALOGHOMEWORKANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose, LAYOUT_FRAGMENTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_essay, LAYOUT_FRAGMENTESSAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fill, LAYOUT_FRAGMENTFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homework, LAYOUT_FRAGMENTHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homework_list, LAYOUT_FRAGMENTHOMEWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_material, LAYOUT_FRAGMENTMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_material_choose, LAYOUT_FRAGMENTMATERIALCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_material_essay, LAYOUT_FRAGMENTMATERIALESSAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_answer_type, LAYOUT_FRAGMENTREPORTANSWERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_bottom, LAYOUT_FRAGMENTTOPICBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_and_simulation_item, LAYOUT_REALANDSIMULATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_right_dialog, LAYOUT_TOPRIGHTDIALOG);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.fragment_fill looks up as 12,
   * so the switch picks LAYOUT_FRAGMENTFILL, and a root tagged layout/fragment_fill_0 yields a new
   * FragmentFillBindingImpl. A layout id not in the table returns null, and a known id with the
   * wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Zero here means the id is absent from the table, which ends at the null at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled, so unknown layouts never need
      // a tag.
      final Object tag = view.getTag();
      // A handled layout with an untagged root cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: accept exactly the tag string for its layout and build
      // that layout's binding, or else throw IllegalArgumentException naming the layout and the
      // tag received. Calling equals on the literal makes a tag of any other type simply fail the
      // match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANSWERREPORT: {
          if ("layout/activity_answer_report_0".equals(tag)) {
            return new ActivityAnswerReportBindingImpl(component, view);
          }
          // The message appends the tag's string form, so a wrong tag shows what the view actually
          // carried.
          throw new IllegalArgumentException("The tag for activity_answer_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTEDLIST: {
          if ("layout/activity_collected_list_0".equals(tag)) {
            return new ActivityCollectedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collected_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOHOMEWORK: {
          if ("layout/activity_do_homework_0".equals(tag)) {
            return new ActivityDoHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_do_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORLIST: {
          if ("layout/activity_error_list_0".equals(tag)) {
            return new ActivityErrorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALREPORT: {
          if ("layout/activity_personal_report_0".equals(tag)) {
            return new ActivityPersonalReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_report is invalid. Received: " + tag);
        }
        // The component and view passed in go unchanged to each binding constructor; the case only
        // picks which class to build.
        case  LAYOUT_ACTIVITYREALANDSIMULATION: {
          if ("layout/activity_real_and_simulation_0".equals(tag)) {
            return new ActivityRealAndSimulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_and_simulation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDLIST: {
          if ("layout/activity_record_list_0".equals(tag)) {
            return new ActivityRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERSHEETFRAGMENT: {
          if ("layout/answer_sheet_fragment_0".equals(tag)) {
            return new AnswerSheetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_sheet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEWORKANSWERSHEET: {
          if ("layout/dialog_homework_answer_sheet_0".equals(tag)) {
            return new DialogHomeworkAnswerSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_homework_answer_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSE: {
          if ("layout/fragment_choose_0".equals(tag)) {
            return new FragmentChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESSAY: {
          if ("layout/fragment_essay_0".equals(tag)) {
            return new FragmentEssayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_essay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILL: {
          if ("layout/fragment_fill_0".equals(tag)) {
            return new FragmentFillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWORK: {
          if ("layout/fragment_homework_0".equals(tag)) {
            return new FragmentHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homework is invalid. Received: " + tag);
        }
        // fragment_homework and fragment_homework_list are separate cases with distinct tags, so a
        // root of one cannot bind as the other.
        case  LAYOUT_FRAGMENTHOMEWORKLIST: {
          if ("layout/fragment_homework_list_0".equals(tag)) {
            return new FragmentHomeworkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homework_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATERIAL: {
          if ("layout/fragment_material_0".equals(tag)) {
            return new FragmentMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material is invalid. Received: " + tag);
        }
        // Material choose and material essay have their own cases and tags, apart from
        // fragment_material, so each root binds only as its own layout.
        case  LAYOUT_FRAGMENTMATERIALCHOOSE: {
          if ("layout/fragment_material_choose_0".equals(tag)) {
            return new FragmentMaterialChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATERIALESSAY: {
          if ("layout/fragment_material_essay_0".equals(tag)) {
            return new FragmentMaterialEssayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_material_essay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTANSWERTYPE: {
          if ("layout/fragment_report_answer_type_0".equals(tag)) {
            return new FragmentReportAnswerTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_answer_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICBOTTOM: {
          if ("layout/fragment_topic_bottom_0".equals(tag)) {
            return new FragmentTopicBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_REALANDSIMULATIONITEM: {
          if ("layout/real_and_simulation_item_0".equals(tag)) {
            return new RealAndSimulationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for real_and_simulation_item is invalid. Received: " + tag);
        }
        // Last case. Adding a layout means a new constant, a put in both lookup tables and a case
        // here, all for the same layout name.
        case  LAYOUT_TOPRIGHTDIALOG: {
          if ("layout/top_right_dialog_0".equals(tag)) {
            return new TopRightDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_right_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, since every handled case either returns
    // or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It uses the same table and tag check,
   * reading the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so it never throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are ignored.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check any layout id ends at the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root tag back into its R.layout id. For example, layout/fragment_essay_0 gives
   * R.layout.fragment_essay, while null or any tag not listed in InnerLayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading into an Integer first keeps a missing key from being unboxed, which would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable id. Only id 0 is registered, so every other id gives null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the libraries and modules this one depends on, as a new list on each
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selrivel.common.DataBinderMapperImpl());
    result.add(new com.selrivel.login.DataBinderMapperImpl());
    result.add(new com.blankj.utilcode.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built only when first read, because Java initializes a
   * class on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Works in the opposite direction to INTERNAL_LAYOUT_ID_LOOKUP, mapping a tag string to an
   * R.layout id, and is built lazily like InnerBrLookup. Its keys must match the tags accepted in
   * getDataBinder, or getLayoutId and getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 21 covers the 21 tags put in below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is layout/, then the layout name, then _0, the same string the matching switch
      // case compares against.
      sKeys.put("layout/activity_answer_report_0", com.selrivel.homework.R.layout.activity_answer_report);
      sKeys.put("layout/activity_collected_list_0", com.selrivel.homework.R.layout.activity_collected_list);
      sKeys.put("layout/activity_do_homework_0", com.selrivel.homework.R.layout.activity_do_homework);
      sKeys.put("layout/activity_error_list_0", com.selrivel.homework.R.layout.activity_error_list);
      sKeys.put("layout/activity_personal_report_0", com.selrivel.homework.R.layout.activity_personal_report);
      sKeys.put("layout/activity_real_and_simulation_0", com.selrivel.homework.R.layout.activity_real_and_simulation);
      sKeys.put("layout/activity_record_list_0", com.selrivel.homework.R.layout.activity_record_list);
      sKeys.put("layout/answer_sheet_fragment_0", com.selrivel.homework.R.layout.answer_sheet_fragment);
      sKeys.put("layout/dialog_homework_answer_sheet_0", com.selrivel.homework.R.layout.dialog_homework_answer_sheet);
      sKeys.put("layout/fragment_choose_0", com.selrivel.homework.R.layout.fragment_choose);
      sKeys.put("layout/fragment_essay_0", com.selrivel.homework.R.layout.fragment_essay);
      sKeys.put("layout/fragment_fill_0", com.selrivel.homework.R.layout.fragment_fill);
      sKeys.put("layout/fragment_homework_0", com.selrivel.homework.R.layout.fragment_homework);
      sKeys.put("layout/fragment_homework_list_0", com.selrivel.homework.R.layout.fragment_homework_list);
      sKeys.put("layout/fragment_material_0", com.selrivel.homework.R.layout.fragment_material);
      sKeys.put("layout/fragment_material_choose_0", com.selrivel.homework.R.layout.fragment_material_choose);
      sKeys.put("layout/fragment_material_essay_0", com.selrivel.homework.R.layout.fragment_material_essay);
      sKeys.put("layout/fragment_report_answer_type_0", com.selrivel.homework.R.layout.fragment_report_answer_type);
      sKeys.put("layout/fragment_topic_bottom_0", com.selrivel.homework.R.layout.fragment_topic_bottom);
      sKeys.put("layout/real_and_simulation_item_0", com.selrivel.homework.R.layout.real_and_simulation_item);
      // Last entry, bringing this table to twenty-one entries, the same count as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/top_right_dialog_0", com.selrivel.homework.R.layout.top_right_dialog);
    }
  }
}
