/*
 * Exposes the header, list and pull-to-refresh views of the activity_real_and_simulation layout as
 * public final fields. Static factories either inflate that layout or bind to a view already
 * inflated from it. Each inflate overload ends in inflateInternal with this layout's ID, and each
 * bind overload casts the result of the base class lookup. The overloads without a component
 * argument fill in DataBindingUtil's default component.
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

public abstract class ActivityRealAndSimulationBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final RecyclerView realAndSimulationListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Stores the three views that the concrete subclass resolved; _localFieldCount goes to the base
   * class unchanged.
   */
  protected ActivityRealAndSimulationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle, RecyclerView realAndSimulationListRecyclerView,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.realAndSimulationListRecyclerView = realAndSimulationListRecyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityRealAndSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealAndSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, the inflated view takes its layout params from root and is added to
    // it only if attachToRoot is true.
    return ViewDataBinding.<ActivityRealAndSimulationBinding>inflateInternal(inflater, R.layout.activity_real_and_simulation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealAndSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealAndSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root view is left unattached.
    return ViewDataBinding.<ActivityRealAndSimulationBinding>inflateInternal(inflater, R.layout.activity_real_and_simulation, null, false, component);
  }

  public static ActivityRealAndSimulationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealAndSimulationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_real_and_simulation, because
    // the base lookup is keyed on that layout ID.
    return (ActivityRealAndSimulationBinding)bind(component, view, R.layout.activity_real_and_simulation);
  }
}
