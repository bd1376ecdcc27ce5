/*
 * Declares the binding type for the activity_my_agreement layout, with one final field for each
 * id'd view (a header and three TextViews) filled once by the constructor, plus static factories.
 * Each inflate or bind overload that takes no component fetches DataBindingUtil's default
 * component. It then forwards to the matching deprecated overload, which hands the layout id to
 * the base class and returns the result typed as this class.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class ActivityMyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final TextView orderItemDate;

  @NonNull
  public final TextView orderItemOpen;

  @NonNull
  public final TextView orderItemTitle;

  /**
   * The parameters are in field-name order, and each view must be passed in the matching position.
   */
  protected ActivityMyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle,
      TextView orderItemDate,
      TextView orderItemOpen,
      TextView orderItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.orderItemDate = orderItemDate;
    this.orderItemOpen = orderItemOpen;
    this.orderItemTitle = orderItemTitle;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityMyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAgreementBinding>inflateInternal(inflater, R.layout.activity_my_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back unattached and without parent
    // layout params.
    return ViewDataBinding.<ActivityMyAgreementBinding>inflateInternal(inflater, R.layout.activity_my_agreement, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout rather than inflating a new one.
   */
  public static ActivityMyAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyAgreementBinding)bind(component, view, R.layout.activity_my_agreement);
  }
}
