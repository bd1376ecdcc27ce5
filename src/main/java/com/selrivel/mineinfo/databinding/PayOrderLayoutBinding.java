/*
 * Declares the data-binding base type for a layout holding a RecyclerView and a
 * SwipeRefreshLayout, exposed as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the pay_order_layout resource, and the result is
 * cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivel.mineinfo.R;

public abstract class PayOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView payOrderRv;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * _localFieldCount tells the superclass how many observable local fields a subclass tracks. The
   * two views are stored once and never reassigned.
   */
  protected PayOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView payOrderRv, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payOrderRv = payOrderRv;
    this.refresh = refresh;
  }

  @NonNull
  public static PayOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight through, so the library
    // does the attaching.
    return ViewDataBinding.<PayOrderLayoutBinding>inflateInternal(inflater, R.layout.pay_order_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PayOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<PayOrderLayoutBinding>inflateInternal(inflater, R.layout.pay_order_layout, null, false, component);
  }

  public static PayOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayOrderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from pay_order_layout, instead of inflating a new one.
    return (PayOrderLayoutBinding)bind(component, view, R.layout.pay_order_layout);
  }
}
