/*
 * Gives typed access to a RecyclerView, a HeaderViewLayout header and a SwipeRefreshLayout from
 * the activity_course_anwser layout. The binding is created by inflating that layout or by binding
 * a view already inflated from it. The overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that accept one. Those call
 * ViewDataBinding with R.layout.activity_course_anwser.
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

/**
 * Abstract: the static factories return the concrete subclass DataBindingUtil creates for this
 * layout id.
 */
public abstract class ActivityCourseAnwserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseAnswerList;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * The three views are stored once in final fields, and the parent keeps _localFieldCount for its
   * observed-field table.
   */
  protected ActivityCourseAnwserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseAnswerList, HeaderViewLayout headerTitle,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseAnswerList = courseAnswerList;
    this.headerTitle = headerTitle;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityCourseAnwserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() may return null, and that value is what the component-taking overload
    // receives.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAnwserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters and the new hierarchy is
    // not added to it.
    return ViewDataBinding.<ActivityCourseAnwserBinding>inflateInternal(inflater, R.layout.activity_course_anwser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseAnwserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAnwserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so getRoot() must be added to a container by the caller.
    return ViewDataBinding.<ActivityCourseAnwserBinding>inflateInternal(inflater, R.layout.activity_course_anwser, null, false, component);
  }

  public static ActivityCourseAnwserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseAnwserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_course_anwser hierarchy for the cast to succeed.
    return (ActivityCourseAnwserBinding)bind(component, view, R.layout.activity_course_anwser);
  }
}
