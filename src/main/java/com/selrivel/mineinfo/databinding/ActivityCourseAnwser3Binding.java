/*
 * Wraps the activity_course_anwser3 layout's RecyclerView, HeaderViewLayout and SwipeRefreshLayout
 * as typed fields. Static inflate overloads create the tree, and bind overloads wrap an existing
 * root. The overloads without a component argument forward DataBindingUtil.getDefaultComponent()
 * to the versions that take one.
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

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

/**
 * The fields are final and set once by the protected constructor. A concrete subclass decides
 * which views fill them.
 */
public abstract class ActivityCourseAnwser3Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseAnswerList;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * The arguments are positional: courseAnswerList, headerTitle, refresh. Swapping them would
   * store views in the wrong fields.
   */
  protected ActivityCourseAnwser3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView courseAnswerList, HeaderViewLayout headerTitle,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseAnswerList = courseAnswerList;
    this.headerTitle = headerTitle;
    this.refresh = refresh;
  }

  /**
   * With attachToRoot false, root only lends layout parameters to the new tree.
   */
  @NonNull
  public static ActivityCourseAnwser3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAnwser3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_course_anwser3 and returns its binding, cast to
    // this type.
    return ViewDataBinding.<ActivityCourseAnwser3Binding>inflateInternal(inflater, R.layout.activity_course_anwser3, root, attachToRoot, component);
  }

  /**
   * This overload has no parent container, so the caller must place the returned root.
   */
  @NonNull
  public static ActivityCourseAnwser3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAnwser3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseAnwser3Binding>inflateInternal(inflater, R.layout.activity_course_anwser3, null, false, component);
  }

  /**
   * Uses the default component to bind a view tree that already exists.
   */
  public static ActivityCourseAnwser3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseAnwser3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given here must match how view was inflated.
    return (ActivityCourseAnwser3Binding)bind(component, view, R.layout.activity_course_anwser3);
  }
}
