/*
 * Abstract data binding for the course_evaluation_fragment layout, giving typed access to its
 * RecyclerView and the SwipeRefreshLayout named refresh. The plain inflate and bind overloads
 * supply DataBindingUtil's default component and forward to the deprecated overloads that take
 * one. Those pass the layout id to ViewDataBinding to inflate or bind the tree. Each result is
 * cast to this type, which holds only when the library maps this layout id to a subclass of it.
 */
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

import com.selrivel.course.R;

public abstract class CourseEvaluationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseEvaluationRv;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Both views are stored exactly as passed by the subclass. The fields are final, so they keep
   * pointing at the same views for the binding's lifetime.
   */
  protected CourseEvaluationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView courseEvaluationRv, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseEvaluationRv = courseEvaluationRv;
    this.refresh = refresh;
  }

  @NonNull
  public static CourseEvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds at the moment of the call, so a
    // component set later affects only bindings created after it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see CourseEvaluationFragmentBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static CourseEvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CourseEvaluationFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.course_evaluation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseEvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see CourseEvaluationFragmentBinding#inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static CourseEvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachment is false, so the caller must add the returned root to a
    // container itself.
    return (CourseEvaluationFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.course_evaluation_fragment, null, false, component);
  }

  @NonNull
  public static CourseEvaluationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see CourseEvaluationFragmentBinding#bind(View)
   */
  @Deprecated
  @NonNull
  public static CourseEvaluationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CourseEvaluationFragmentBinding)bind(component, view, R.layout.course_evaluation_fragment);
  }
}
