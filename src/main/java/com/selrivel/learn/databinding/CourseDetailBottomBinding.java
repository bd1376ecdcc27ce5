/*
 * Declares the data-binding base type for the course_detail_bottom layout, exposing a
 * ConstraintLayout and three TextViews as public final fields set by a subclass through the
 * protected constructor. Each static inflate and bind overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. Those overloads call
 * ViewDataBinding's inflateInternal or bind with this layout's ID.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.learn.R;

public abstract class CourseDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout classBottom;

  @NonNull
  public final TextView classBottomBug;

  @NonNull
  public final TextView classBottomMoney;

  @NonNull
  public final TextView classBottomPeopleNum;

  protected CourseDetailBottomBinding(Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ConstraintLayout classBottom,
      @NonNull TextView classBottomBug, @NonNull TextView classBottomMoney,
      @NonNull TextView classBottomPeopleNum) {
    // The binding component, root and local field count go to ViewDataBinding before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.classBottom = classBottom;
    this.classBottomBug = classBottomBug;
    this.classBottomMoney = classBottomMoney;
    this.classBottomPeopleNum = classBottomPeopleNum;
  }

  @NonNull
  public static CourseDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates course_detail_bottom and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CourseDetailBottomBinding>inflateInternal(inflater, R.layout.course_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, giving a standalone view without parent layout params.
    return ViewDataBinding.<CourseDetailBottomBinding>inflateInternal(inflater, R.layout.course_detail_bottom, null, false, component);
  }

  public static CourseDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is chosen by the layout ID passed here, so the cast succeeds only for a view
    // built from course_detail_bottom.
    return (CourseDetailBottomBinding)bind(component, view, R.layout.course_detail_bottom);
  }
}
