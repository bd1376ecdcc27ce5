/*
 * Declares the binding type for activity_order_detail, with a header and nine ExtendDetailView
 * rows in final fields filled once by the constructor, plus static inflate and bind factories. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those hand the layout id to the base class and return its result typed as
 * this class.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrivel.common.customizeview.ExtendDetailView;
import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

/**
 * Exposes the views supplied to its constructor.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * Nine of the ten fields share the ExtendDetailView type, so a swapped constructor argument
   * still compiles.
   */
  @NonNull
  public final ExtendDetailView orderDetailBuger;

  @NonNull
  public final ExtendDetailView orderDetailDate;

  @NonNull
  public final ExtendDetailView orderDetailMoney;

  @NonNull
  public final ExtendDetailView orderDetailNo;

  @NonNull
  public final ExtendDetailView orderDetailOrderMoney;

  @NonNull
  public final ExtendDetailView orderDetailPayWay;

  @NonNull
  public final ExtendDetailView orderDetailState;

  @NonNull
  public final ExtendDetailView orderDetailTime;

  @NonNull
  public final ExtendDetailView orderDetailTitle;

  /**
   * The parameters run in field-name order, from orderDetailBuger to orderDetailTitle, and callers
   * must match this exactly because the types give no check.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle,
      ExtendDetailView orderDetailBuger,
      ExtendDetailView orderDetailDate,
      ExtendDetailView orderDetailMoney,
      ExtendDetailView orderDetailNo,
      ExtendDetailView orderDetailOrderMoney,
      ExtendDetailView orderDetailPayWay,
      ExtendDetailView orderDetailState,
      ExtendDetailView orderDetailTime,
      ExtendDetailView orderDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.orderDetailBuger = orderDetailBuger;
    this.orderDetailDate = orderDetailDate;
    this.orderDetailMoney = orderDetailMoney;
    this.orderDetailNo = orderDetailNo;
    this.orderDetailOrderMoney = orderDetailOrderMoney;
    this.orderDetailPayWay = orderDetailPayWay;
    this.orderDetailState = orderDetailState;
    this.orderDetailTime = orderDetailTime;
    this.orderDetailTitle = orderDetailTitle;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to inflation: true adds the view to root, while false
    // lets root only give layout params.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and returns a detached root.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from this layout.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
