/*
 * Declares the view references for the activity_living_course layout: a header, a calendar head
 * row with a date text and before/after image views, a week bar, a Miui9Calendar, and a
 * RecyclerView inside a SwipeRefreshLayout. A concrete subclass supplies the views to the
 * constructor, and callers obtain an instance through the static inflate or bind methods. Every
 * inflate variant ends in inflateInternal with this layout's id. The variants without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.learn.R;
import com.necer.calendar.Miui9Calendar;
import com.necer.view.WeekBar;

public abstract class ActivityLivingCourseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout calendarHead;

  @NonNull
  public final TextView calendarHeadDate;

  @NonNull
  public final ImageView calendarHeadDateAfter;

  @NonNull
  public final ImageView calendarHeadDateBefore;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final RecyclerView livingCourseRecycler;

  @NonNull
  public final Miui9Calendar miui9Calendar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WeekBar weekBar;

  /**
   * Parameters come in alphabetical order, not layout order: the subclass passes slot 5 as
   * calendarHeadDateAfter and slot 4 as calendarHeadDateBefore. Both are ImageView, so a swapped
   * argument would compile and exchange the two views.
   */
  protected ActivityLivingCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout calendarHead, TextView calendarHeadDate, ImageView calendarHeadDateAfter,
      ImageView calendarHeadDateBefore, HeaderViewLayout headerTitle,
      RecyclerView livingCourseRecycler, Miui9Calendar miui9Calendar,
      SwipeRefreshLayout refreshLayout, WeekBar weekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarHead = calendarHead;
    this.calendarHeadDate = calendarHeadDate;
    this.calendarHeadDateAfter = calendarHeadDateAfter;
    this.calendarHeadDateBefore = calendarHeadDateBefore;
    this.headerTitle = headerTitle;
    this.livingCourseRecycler = livingCourseRecycler;
    this.miui9Calendar = miui9Calendar;
    this.refreshLayout = refreshLayout;
    this.weekBar = weekBar;
  }

  @NonNull
  public static ActivityLivingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLivingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params and the view is returned unattached.
    return ViewDataBinding.<ActivityLivingCourseBinding>inflateInternal(inflater, R.layout.activity_living_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLivingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLivingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and the caller must add it
    // to a container, for example with setContentView.
    return ViewDataBinding.<ActivityLivingCourseBinding>inflateInternal(inflater, R.layout.activity_living_course, null, false, component);
  }

  /**
   * For a view already inflated from activity_living_course; the result is cast to this type.
   */
  public static ActivityLivingCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLivingCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLivingCourseBinding)bind(component, view, R.layout.activity_living_course);
  }
}
