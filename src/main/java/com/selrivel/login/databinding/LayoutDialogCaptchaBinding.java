/*
 * Typed handle on the captcha dialog layout, exposing its three views as final fields that the
 * concrete subclass fills through the protected constructor. The static factories either inflate
 * R.layout.layout_dialog_captcha or bind a view already inflated from it. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which
 * calls into ViewDataBinding.
 */
package com.selrivel.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrivel.login.R;

public abstract class LayoutDialogCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final SeekBar sbQuota;

  @NonNull
  public final ImageView tvQuota;

  /**
   * LayoutDialogCaptchaBindingImpl passes 0 for _localFieldCount, since it observes no fields.
   */
  protected LayoutDialogCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBg,
      SeekBar sbQuota,
      ImageView tvQuota) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBg = imageBg;
    this.sbQuota = sbQuota;
    this.tvQuota = tvQuota;
  }

  @NonNull
  public static LayoutDialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogCaptchaBinding>inflateInternal(inflater, R.layout.layout_dialog_captcha, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutDialogCaptchaBinding>inflateInternal(inflater, R.layout.layout_dialog_captcha, null, false, component);
  }

  public static LayoutDialogCaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogCaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_dialog_captcha.
    return (LayoutDialogCaptchaBinding)bind(component, view, R.layout.layout_dialog_captcha);
  }
}
