/*
 * Maps this module's three layouts to their binding classes, and maps layout tags back to layouts.
 * getDataBinder turns a layout resource id into a local number from 1 to 3 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag string and builds the matching binding.
 * getLayoutId goes the other way, from tag string to resource id. collectDependencies lists the
 * mappers of the other modules.
 */
package com.selrivel.newbankao;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrivel.newbankao.databinding.ActivityGuidePageBindingImpl;
import com.selrivel.newbankao.databinding.ActivityMainBindingImpl;
import com.selrivel.newbankao.databinding.ActivityStartPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSTARTPAGE = 3;

  /**
   * Maps a resource id to a local number. Local numbers start at 1 because SparseIntArray.get
   * returns 0 for a missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrivel.newbankao.R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrivel.newbankao.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrivel.newbankao.R.layout.activity_start_page, LAYOUT_ACTIVITYSTARTPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module reads as 0 here and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched, so it throws instead of returning null. A tag for
      // the wrong layout throws IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGUIDEPAGE: {
          // Only the variant with suffix _0 is accepted. For example, a guide page root tagged
          // "layout/activity_guide_page_0" yields ActivityGuidePageBindingImpl, and any other tag
          // throws.
          if ("layout/activity_guide_page_0".equals(tag)) {
            return new ActivityGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTPAGE: {
          if ("layout/activity_start_page_0".equals(tag)) {
            return new ActivityStartPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a tagged array from any of these layouts still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list with two mappers on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selrivel.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout table in its own class, so Java builds sKeys only when getLayoutId
   * first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_guide_page_0", com.selrivel.newbankao.R.layout.activity_guide_page);
      sKeys.put("layout/activity_main_0", com.selrivel.newbankao.R.layout.activity_main);
      sKeys.put("layout/activity_start_page_0", com.selrivel.newbankao.R.layout.activity_start_page);
    }
  }
}
