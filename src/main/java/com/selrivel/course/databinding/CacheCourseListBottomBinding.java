/*
 * Abstract data binding holder for the cache_course_list_bottom layout, exposing a
 * ConstraintLayout and two TextViews. Instances come from ViewDataBinding.inflateInternal or the
 * base bind, which create the concrete subclass for this layout id and call the protected
 * constructor with the views they found. Each non-deprecated overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes the
 * component explicitly.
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

import com.selrivel.course.R;

public abstract class CacheCourseListBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cacheCourseBottom;

  @NonNull
  public final TextView cacheCourseBottomAllDown;

  @NonNull
  public final TextView cacheCourseBottomChooseDown;

  /**
   * Used by the concrete binding: _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding unchanged, and the three views are stored as found.
   */
  protected CacheCourseListBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cacheCourseBottom, TextView cacheCourseBottomAllDown,
      TextView cacheCourseBottomChooseDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheCourseBottom = cacheCourseBottom;
    this.cacheCourseBottomAllDown = cacheCourseBottomAllDown;
    this.cacheCourseBottomChooseDown = cacheCourseBottomChooseDown;
  }

  @NonNull
  public static CacheCourseListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CacheCourseListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding inflate methods, this hands root and attachToRoot to inflateInternal
    // as given.
    return ViewDataBinding.<CacheCourseListBottomBinding>inflateInternal(inflater, R.layout.cache_course_list_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static CacheCourseListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CacheCourseListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, so the result's root view is not attached to any
    // parent.
    return ViewDataBinding.<CacheCourseListBottomBinding>inflateInternal(inflater, R.layout.cache_course_list_bottom, null, false, component);
  }

  public static CacheCourseListBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CacheCourseListBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for this layout id to this type.
    return (CacheCourseListBottomBinding)bind(component, view, R.layout.cache_course_list_bottom);
  }
}
