/*
 * Gives typed access to the views of the activity_do_homework layout: a ViewPager2, a plain View,
 * three text views and a header. It also provides static factories that inflate the layout or wrap
 * an existing root. Every path goes through ViewDataBinding with the layout id fixed, and the
 * constructor stores each view once in a final field.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.homework.R;

public abstract class ActivityDoHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 doHomeworkContent;

  /**
   * Declared as a plain View, so only base View operations are available without a cast.
   */
  @NonNull
  public final View doHomeworkLine;

  @NonNull
  public final TextView doHomeworkTitle;

  @NonNull
  public final TextView doHomeworkValueAll;

  @NonNull
  public final TextView doHomeworkValueCurrent;

  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * Arguments are stored in same-named fields in this order; _localFieldCount is passed on for
   * observable-field tracking.
   */
  protected ActivityDoHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 doHomeworkContent, View doHomeworkLine, TextView doHomeworkTitle,
      TextView doHomeworkValueAll, TextView doHomeworkValueCurrent,
      HeaderViewLayout headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doHomeworkContent = doHomeworkContent;
    this.doHomeworkLine = doHomeworkLine;
    this.doHomeworkTitle = doHomeworkTitle;
    this.doHomeworkValueAll = doHomeworkValueAll;
    this.doHomeworkValueCurrent = doHomeworkValueCurrent;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ActivityDoHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether a non-null root adopts the inflated tree or only provides
    // layout parameters.
    return ViewDataBinding.<ActivityDoHomeworkBinding>inflateInternal(inflater, R.layout.activity_do_homework, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached and has no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityDoHomeworkBinding>inflateInternal(inflater, R.layout.activity_do_homework, null, false, component);
  }

  public static ActivityDoHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of the activity_do_homework layout.
    return (ActivityDoHomeworkBinding)bind(component, view, R.layout.activity_do_homework);
  }
}
