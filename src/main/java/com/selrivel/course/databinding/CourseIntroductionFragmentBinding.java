/*
 * Abstract data binding for the course_introduction_fragment layout that exposes four TextViews
 * for the title, date, current price and old price. Every overload ends in ViewDataBinding:
 * inflate passes R.layout.course_introduction_fragment to inflateInternal, and bind passes it with
 * an existing view to the base bind. Overloads without a component argument fill in
 * DataBindingUtil's default component. Each returned binding is cast to this type, which needs the
 * library to map this layout id to a subclass.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.course.R;

public abstract class CourseIntroductionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseIntroductionCurrentPrice;

  @NonNull
  public final TextView courseIntroductionDate;

  @NonNull
  public final TextView courseIntroductionOldPrice;

  @NonNull
  public final TextView courseIntroductionTitle;

  /**
   * A subclass must pass the views in this parameter order. All four share the TextView type, so a
   * swap would compile but point fields at the wrong views.
   */
  protected CourseIntroductionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView courseIntroductionCurrentPrice,
      TextView courseIntroductionDate, TextView courseIntroductionOldPrice,
      TextView courseIntroductionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseIntroductionCurrentPrice = courseIntroductionCurrentPrice;
    this.courseIntroductionDate = courseIntroductionDate;
    this.courseIntroductionOldPrice = courseIntroductionOldPrice;
    this.courseIntroductionTitle = courseIntroductionTitle;
  }

  @NonNull
  public static CourseIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see CourseIntroductionFragmentBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static CourseIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CourseIntroductionFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.course_introduction_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see CourseIntroductionFragmentBinding#inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static CourseIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params, so the caller attaches the root.
    return (CourseIntroductionFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.course_introduction_fragment, null, false, component);
  }

  @NonNull
  public static CourseIntroductionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see CourseIntroductionFragmentBinding#bind(View)
   */
  @Deprecated
  @NonNull
  public static CourseIntroductionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be an already inflated root of this layout. The base bind creates the binding
    // for it from the given layout id.
    return (CourseIntroductionFragmentBinding)bind(component, view, R.layout.course_introduction_fragment);
  }
}
