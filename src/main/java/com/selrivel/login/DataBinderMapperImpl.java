/*
 * Resolves bindings for this login module's four data-bound layouts and points the data binding
 * library to three other modules' mappers. getDataBinder turns a layout resource id into a local
 * number from 1 to 4, checks the root view's tag, and constructs the matching binding
 * implementation. getLayoutId goes the other way, from tag to layout id. Layouts not found here
 * yield null or 0.
 */
package com.selrivel.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrivel.login.databinding.ActivityForgetPasswordBindingImpl;
import com.selrivel.login.databinding.ActivityLoginBindingImpl;
import com.selrivel.login.databinding.ActivityResgisterBindingImpl;
import com.selrivel.login.databinding.LayoutDialogCaptchaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 then
   * means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYRESGISTER = 3;

  private static final int LAYOUT_LAYOUTDIALOGCAPTCHA = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrivel.login.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrivel.login.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrivel.login.R.layout.activity_resgister, LAYOUT_ACTIVITYRESGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrivel.login.R.layout.layout_dialog_captcha, LAYOUT_LAYOUTDIALOGCAPTCHA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered above gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the expected layout string exactly. A missing tag throws
      // RuntimeException, and a root tagged for a different layout throws
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESGISTER: {
          if ("layout/activity_resgister_0".equals(tag)) {
            return new ActivityResgisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resgister is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGCAPTCHA: {
          if ("layout/layout_dialog_captcha_0".equals(tag)) {
            return new LayoutDialogCaptchaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_captcha is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty or null arrays return null at once. The switch below has no cases, so any registered
    // layout still passes the tag check and then falls through to null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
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
    // Reverse lookup from tag to layout resource id. A null tag or one missing from sKeys gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below, which the library also consults for
    // layouts this class does not resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selrivel.common.DataBinderMapperImpl());
    result.add(new com.blankj.utilcode.DataBinderMapperImpl());
    return result;
  }

  /**
   * The tag map sits in a nested class, so Java builds it only when getLayoutId first touches
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_forget_password_0", com.selrivel.login.R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", com.selrivel.login.R.layout.activity_login);
      sKeys.put("layout/activity_resgister_0", com.selrivel.login.R.layout.activity_resgister);
      sKeys.put("layout/layout_dialog_captcha_0", com.selrivel.login.R.layout.layout_dialog_captcha);
    }
  }
}
