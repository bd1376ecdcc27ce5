/*
 * Declares the four views of the activity_open_and_experience_course layout: a header, a TextView
 * named openCourseChooseProject, and a RecyclerView together with the SwipeRefreshLayout named
 * openCourseContent. Callers create the binding by inflating with or without a parent, or by
 * binding a view that already holds this layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). ActivityOpenAndExperienceCourseBindingImpl fills the
 * fields from slots 1 to 4 of its mapped array.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.learn.R;

public abstract class ActivityOpenAndExperienceCourseBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final TextView openCourseChooseProject;

  @NonNull
  public final SwipeRefreshLayout openCourseContent;

  @NonNull
  public final RecyclerView openCourseRecyclerview;

  /**
   * The subclass passes 0 for _localFieldCount and views in slot order 1 to 4, matching these
   * parameters one for one.
   */
  protected ActivityOpenAndExperienceCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderViewLayout headerTitle, TextView openCourseChooseProject,
      SwipeRefreshLayout openCourseContent, RecyclerView openCourseRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.openCourseChooseProject = openCourseChooseProject;
    this.openCourseContent = openCourseContent;
    this.openCourseRecyclerview = openCourseRecyclerview;
  }

  @NonNull
  public static ActivityOpenAndExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenAndExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, both keyed to
    // R.layout.activity_open_and_experience_course.
    return ViewDataBinding.<ActivityOpenAndExperienceCourseBinding>inflateInternal(inflater, R.layout.activity_open_and_experience_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenAndExperienceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenAndExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return ViewDataBinding.<ActivityOpenAndExperienceCourseBinding>inflateInternal(inflater, R.layout.activity_open_and_experience_course, null, false, component);
  }

  public static ActivityOpenAndExperienceCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenAndExperienceCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view instead of inflating; the cast assumes the view's layout is this
    // one.
    return (ActivityOpenAndExperienceCourseBinding)bind(component, view, R.layout.activity_open_and_experience_course);
  }
}
