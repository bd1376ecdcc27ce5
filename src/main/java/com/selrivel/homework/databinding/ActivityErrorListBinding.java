/*
 * Gives typed access to the RecyclerView, header and SwipeRefreshLayout of the activity_error_list
 * layout, plus static factories that inflate the layout or wrap an existing root view. Every
 * factory ends in ViewDataBinding with the layout id fixed, and the constructor stores each view
 * once.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.homework.R;

public abstract class ActivityErrorListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView errorListRecyclerView;

  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * Nothing in this class sets a refresh listener or the refreshing state; whoever holds the
   * binding does that.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Views are assigned to same-named fields, so subclasses must pass them in this order.
   */
  protected ActivityErrorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView errorListRecyclerView, HeaderViewLayout headerTitle,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorListRecyclerView = errorListRecyclerView;
    this.headerTitle = headerTitle;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingUtil component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the tree is added to root; otherwise root
    // only provides layout parameters.
    return ViewDataBinding.<ActivityErrorListBinding>inflateInternal(inflater, R.layout.activity_error_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached.
    return ViewDataBinding.<ActivityErrorListBinding>inflateInternal(inflater, R.layout.activity_error_list, null, false, component);
  }

  public static ActivityErrorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of activity_error_list.
    return (ActivityErrorListBinding)bind(component, view, R.layout.activity_error_list);
  }
}
