/*
 * Exposes a LinearLayout content area, a RecyclerView and a HeaderViewLayout header from the
 * activity_course_and_handout_cache layout as final, non-null fields. Four inflate overloads and
 * two bind overloads create the binding. The overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking variant. All of them
 * resolve through ViewDataBinding using R.layout.activity_course_and_handout_cache, so a change to
 * the layout's ids changes these fields together.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.learn.R;

/**
 * Never constructed directly: the factories below hand back the concrete subclass that
 * DataBindingUtil builds for this layout.
 */
public abstract class ActivityCourseAndHandoutCacheBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout courseAndHandoutCacheContent;

  @NonNull
  public final RecyclerView courseAndHandoutCacheRv;

  @NonNull
  public final HeaderViewLayout headerTitle;

  protected ActivityCourseAndHandoutCacheBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout courseAndHandoutCacheContent,
      RecyclerView courseAndHandoutCacheRv, HeaderViewLayout headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseAndHandoutCacheContent = courseAndHandoutCacheContent;
    this.courseAndHandoutCacheRv = courseAndHandoutCacheRv;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ActivityCourseAndHandoutCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns whatever DataBindingUtil.setDefaultComponent last installed,
    // which may be null, and that value is what binding adapters receive.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAndHandoutCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which hierarchy is inflated. attachToRoot true adds it to root, while
    // false uses root only for layout parameters.
    return ViewDataBinding.<ActivityCourseAndHandoutCacheBinding>inflateInternal(inflater, R.layout.activity_course_and_handout_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseAndHandoutCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAndHandoutCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root carries no parent layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<ActivityCourseAndHandoutCacheBinding>inflateInternal(inflater, R.layout.activity_course_and_handout_cache, null, false, component);
  }

  public static ActivityCourseAndHandoutCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseAndHandoutCacheBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view has to be the root of an
    // activity_course_and_handout_cache hierarchy.
    return (ActivityCourseAndHandoutCacheBinding)bind(component, view, R.layout.activity_course_and_handout_cache);
  }
}
