/*
 * Exposes the header, list and pull-to-refresh views of the activity_record_list layout as public
 * final fields. Static factories inflate that layout or bind to an existing view from it. Every
 * inflate form reaches inflateInternal with the layout ID, and both bind forms cast the base class
 * lookup result. Forms without a component pass DataBindingUtil's default component.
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

public abstract class ActivityRecordListBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final RecyclerView recordListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Keeps the views that the concrete subclass found; these fields are final and are set only
   * here.
   */
  protected ActivityRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle, RecyclerView recordListRecyclerView,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.recordListRecyclerView = recordListRecyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the inflated view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, R.layout.activity_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, as the single-argument overload needs.
    return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, R.layout.activity_record_list, null, false, component);
  }

  public static ActivityRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_record_list, because the lookup is tied to that layout ID
    // and the result is cast to this type.
    return (ActivityRecordListBinding)bind(component, view, R.layout.activity_record_list);
  }
}
