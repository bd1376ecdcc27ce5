/*
 * Declares the binding type for activity_setting, with twelve final view fields filled once by the
 * constructor: a header, a Button, three ExtendSwitchView toggles, five ExtendView rows and two
 * TextViews. Static inflate and bind factories that take no component use DataBindingUtil's
 * default one. They forward to deprecated overloads that give this layout's id to the base class.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrivel.common.customizeview.ExtendSwitchView;
import com.selrivel.common.customizeview.ExtendView;
import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * settingLogout is the only Button among the fields.
   */
  @NonNull
  public final Button settingLogout;

  /**
   * The three switch rows share the ExtendSwitchView type, so their constructor slots can be
   * swapped without a compile error.
   */
  @NonNull
  public final ExtendSwitchView settingOnlyWifiDownload;

  @NonNull
  public final ExtendSwitchView settingOnlyWifiPlay;

  /**
   * Five fields share the ExtendView type, so the same care applies to their argument positions.
   */
  @NonNull
  public final ExtendView settingPassword;

  @NonNull
  public final TextView settingPasswordTag;

  @NonNull
  public final ExtendSwitchView settingPlayStopDownload;

  @NonNull
  public final TextView settingWifiPlayState;

  @NonNull
  public final ExtendView settingYhxy;

  @NonNull
  public final ExtendView settingYsjqd;

  @NonNull
  public final ExtendView settingYszc;

  @NonNull
  public final ExtendView settingZxzh;

  /**
   * There are twelve parameters in field-name order, and each is stored as given.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle,
      Button settingLogout,
      ExtendSwitchView settingOnlyWifiDownload,
      ExtendSwitchView settingOnlyWifiPlay,
      ExtendView settingPassword,
      TextView settingPasswordTag,
      ExtendSwitchView settingPlayStopDownload,
      TextView settingWifiPlayState,
      ExtendView settingYhxy,
      ExtendView settingYsjqd,
      ExtendView settingYszc,
      ExtendView settingZxzh) {
    // The base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.settingLogout = settingLogout;
    this.settingOnlyWifiDownload = settingOnlyWifiDownload;
    this.settingOnlyWifiPlay = settingOnlyWifiPlay;
    this.settingPassword = settingPassword;
    this.settingPasswordTag = settingPasswordTag;
    this.settingPlayStopDownload = settingPlayStopDownload;
    this.settingWifiPlayState = settingWifiPlayState;
    this.settingYhxy = settingYhxy;
    this.settingYsjqd = settingYsjqd;
    this.settingYszc = settingYszc;
    this.settingZxzh = settingZxzh;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, while false lets root only provide layout params.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, which gives a detached root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_setting.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this binding type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
