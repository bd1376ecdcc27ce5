/*
 * Abstract data binding holder for the cache_course_list_layout layout; its one exposed view is a
 * RecyclerView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * base bind with R.layout.cache_course_list_layout. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component.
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

import com.selrivel.course.R;

public abstract class CacheCourseListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cacheCourseRv;

  /**
   * Receives the RecyclerView found in the inflated layout; the other three arguments pass to
   * ViewDataBinding.
   */
  protected CacheCourseListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cacheCourseRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheCourseRv = cacheCourseRv;
  }

  @NonNull
  public static CacheCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CacheCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cache_course_list_layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<CacheCourseListLayoutBinding>inflateInternal(inflater, R.layout.cache_course_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CacheCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CacheCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<CacheCourseListLayoutBinding>inflateInternal(inflater, R.layout.cache_course_list_layout, null, false, component);
  }

  public static CacheCourseListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CacheCourseListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, using the given component.
    return (CacheCourseListLayoutBinding)bind(component, view, R.layout.cache_course_list_layout);
  }
}
