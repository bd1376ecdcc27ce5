package com.selrivel.course.databinding;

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
import com.selrivel.course.R;

/**
 * Binding for the activity_course_anwser2 layout. The answer list, header and refresh container
 * are final fields set once at construction.
 */
public abstract class ActivityCourseAnwser2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseAnswerList;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final SwipeRefreshLayout refresh;

  protected ActivityCourseAnwser2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseAnswerList, HeaderViewLayout headerTitle, SwipeRefreshLayout refresh) {
    // The local field count tells the base class how many observable fields it must watch for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseAnswerList = courseAnswerList;
    this.headerTitle = headerTitle;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityCourseAnwser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing no component means DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityCourseAnwser2Binding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCourseAnwser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityCourseAnwser2Binding>inflateInternal(inflater, R.layout.activity_course_anwser2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseAnwser2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityCourseAnwser2Binding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCourseAnwser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so layout parameters on the XML root are not resolved against any
    // container.
    return ViewDataBinding.<ActivityCourseAnwser2Binding>inflateInternal(inflater, R.layout.activity_course_anwser2, null, false, component);
  }

  public static ActivityCourseAnwser2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityCourseAnwser2Binding#bind(View)} instead.
   */
  @Deprecated
  public static ActivityCourseAnwser2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an activity_course_anwser2 layout.
    return (ActivityCourseAnwser2Binding)bind(component, view, R.layout.activity_course_anwser2);
  }
}
