/*
 * Declares the binding type for the activity_my_receipt layout: a header and four TextViews held
 * in final fields that the constructor fills once, plus static inflate and bind factories.
 * Overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads. Those give the layout id to the base class and return its result typed as this class.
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

public abstract class ActivityMyReceiptBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final TextView orderItemDate;

  @NonNull
  public final TextView orderItemMoneyValue;

  @NonNull
  public final TextView orderItemOpen;

  @NonNull
  public final TextView orderItemTitle;

  /**
   * The views arrive in field-name order, with orderItemMoneyValue between orderItemDate and
   * orderItemOpen.
   */
  protected ActivityMyReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle,
      TextView orderItemDate,
      TextView orderItemMoneyValue,
      TextView orderItemOpen,
      TextView orderItemTitle) {
    // The base constructor runs first, so the view fields are still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.orderItemDate = orderItemDate;
    this.orderItemMoneyValue = orderItemMoneyValue;
    this.orderItemOpen = orderItemOpen;
    this.orderItemTitle = orderItemTitle;
  }

  @NonNull
  public static ActivityMyReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the resource to inflate, and root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<ActivityMyReceiptBinding>inflateInternal(inflater, R.layout.activity_my_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached.
    return ViewDataBinding.<ActivityMyReceiptBinding>inflateInternal(inflater, R.layout.activity_my_receipt, null, false, component);
  }

  /**
   * Wraps an existing inflated view instead of inflating a new one.
   */
  public static ActivityMyReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyReceiptBinding)bind(component, view, R.layout.activity_my_receipt);
  }
}
