/*
 * Abstract data binding for the fragment_course_project_list layout, exposing a TextView, a
 * RecyclerView, a SwipeRefreshLayout and a ConstraintLayout named constraint. Inflation passes
 * R.layout.fragment_course_project_list to ViewDataBinding.inflateInternal, and binding passes it
 * with an existing view to the base bind. The component-free overloads add DataBindingUtil's
 * default component before forwarding. Results are cast to this type, which needs the library to
 * map this layout id to a subclass.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivel.course.R;

public abstract class FragmentCourseProjectListBinding extends ViewDataBinding {
  @NonNull
  public final TextView classProjectListChooseProject;

  @NonNull
  public final RecyclerView classProjectListRecyclerview;

  @NonNull
  public final SwipeRefreshLayout classProjectListRefresh;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it for its tracking of observable
   * fields. The four views are then stored unchanged in final fields.
   */
  protected FragmentCourseProjectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView classProjectListChooseProject,
      RecyclerView classProjectListRecyclerview, SwipeRefreshLayout classProjectListRefresh,
      ConstraintLayout constraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classProjectListChooseProject = classProjectListChooseProject;
    this.classProjectListRecyclerview = classProjectListRecyclerview;
    this.classProjectListRefresh = classProjectListRefresh;
    this.constraint = constraint;
  }

  @NonNull
  public static FragmentCourseProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read from DataBindingUtil at call time, so the one in effect when
    // inflate runs is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentCourseProjectListBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static FragmentCourseProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCourseProjectListBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_course_project_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentCourseProjectListBinding#inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static FragmentCourseProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachment false, the caller is responsible for placing the returned
    // root.
    return (FragmentCourseProjectListBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_course_project_list, null, false, component);
  }

  @NonNull
  public static FragmentCourseProjectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentCourseProjectListBinding#bind(View)
   */
  @Deprecated
  @NonNull
  public static FragmentCourseProjectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be an inflated root of this layout. The base bind creates the binding for it
    // from the layout id.
    return (FragmentCourseProjectListBinding)bind(component, view, R.layout.fragment_course_project_list);
  }
}
