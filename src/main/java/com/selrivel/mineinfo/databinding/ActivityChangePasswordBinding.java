/*
 * Typed handle on the activity_change_password layout. It holds six final view fields, set once by
 * the protected constructor from the concrete subclass. Static factories either inflate
 * R.layout.activity_change_password or bind a view already inflated from it. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on to deprecated overloads, which call
 * into ViewDataBinding.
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
import com.selrivel.common.customizeview.ExtendEditView;
import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ExtendEditView changePasswordAgain;

  /**
   * Held as a TextView, filled from slot 6 of the subclass's bindings array.
   */
  @NonNull
  public final TextView changePasswordBtn;

  @NonNull
  public final TextView changePasswordCurrentPhone;

  @NonNull
  public final ExtendEditView changePasswordNew;

  @NonNull
  public final ExtendEditView changePasswordOld;

  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * Views arrive by position, so a subclass must pass them in this order.
   * ActivityChangePasswordBindingImpl starts with slot 5, change_password_again, and ends with
   * slot 1, header_title.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendEditView changePasswordAgain,
      TextView changePasswordBtn,
      TextView changePasswordCurrentPhone,
      ExtendEditView changePasswordNew,
      ExtendEditView changePasswordOld,
      HeaderViewLayout headerTitle) {
    // ActivityChangePasswordBindingImpl passes 0 local fields, since it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordAgain = changePasswordAgain;
    this.changePasswordBtn = changePasswordBtn;
    this.changePasswordCurrentPhone = changePasswordCurrentPhone;
    this.changePasswordNew = changePasswordNew;
    this.changePasswordOld = changePasswordOld;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding as this type.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_change_password.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
