/*
 * Data binding holder for the class_detail_bottom layout, exposing its ConstraintLayout container
 * and three TextViews as final fields. The class is abstract. ViewDataBinding.inflateInternal and
 * the base bind produce the concrete instance for R.layout.class_detail_bottom and pass the views
 * they found to the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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

public abstract class ClassDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout classBottom;

  @NonNull
  public final TextView classBottomBug;

  @NonNull
  public final TextView classBottomMoney;

  @NonNull
  public final TextView classBottomPeopleNum;

  /**
   * The base constructor takes the component, root and local field count first; the views are then
   * stored in argument order: classBottom, classBottomBug, classBottomMoney, classBottomPeopleNum.
   */
  protected ClassDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout classBottom, TextView classBottomBug, TextView classBottomMoney,
      TextView classBottomPeopleNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classBottom = classBottom;
    this.classBottomBug = classBottomBug;
    this.classBottomMoney = classBottomMoney;
    this.classBottomPeopleNum = classBottomPeopleNum;
  }

  @NonNull
  public static ClassDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassDetailBottomBinding>inflateInternal(inflater, R.layout.class_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ClassDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent; the caller must attach it.
    return ViewDataBinding.<ClassDetailBottomBinding>inflateInternal(inflater, R.layout.class_detail_bottom, null, false, component);
  }

  public static ClassDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from class_detail_bottom; the base bind's result is cast to this type.
    return (ClassDetailBottomBinding)bind(component, view, R.layout.class_detail_bottom);
  }
}
