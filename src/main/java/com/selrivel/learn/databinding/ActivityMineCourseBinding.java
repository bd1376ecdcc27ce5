/*
 * Declares the three views of the activity_mine_course layout (a header, a RecyclerView and the
 * SwipeRefreshLayout named refresh) and the static entry points that create them. Both inflate
 * paths and both bind paths funnel into the component-taking overloads. Those call inflateInternal
 * or bind with R.layout.activity_mine_course, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.selrivel.learn.databinding;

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
import com.selrivel.learn.R;

public abstract class ActivityMineCourseBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final RecyclerView mineCourseRecyclerview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * _localFieldCount tells the parent how many observable fields a subclass tracks; the view
   * arguments are stored as final fields and never reassigned.
   */
  protected ActivityMineCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle, RecyclerView mineCourseRecyclerview,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.mineCourseRecyclerview = mineCourseRecyclerview;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the returned binding's root is already a child of root.
    return ViewDataBinding.<ActivityMineCourseBinding>inflateInternal(inflater, R.layout.activity_mine_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller is responsible for adding the returned root view to
    // the hierarchy.
    return ViewDataBinding.<ActivityMineCourseBinding>inflateInternal(inflater, R.layout.activity_mine_course, null, false, component);
  }

  public static ActivityMineCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so view is expected to come from activity_mine_course.
    return (ActivityMineCourseBinding)bind(component, view, R.layout.activity_mine_course);
  }
}
