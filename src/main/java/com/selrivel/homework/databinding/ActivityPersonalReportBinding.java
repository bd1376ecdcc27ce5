/*
 * Gives typed access to the views of the activity_personal_report layout, plus static factories
 * that inflate the layout or wrap an existing root. The views include a CircleImageView from the
 * de.hdodenhof circleimageview package, image views, text views, a RecyclerView and several
 * containers. Each factory passes through ViewDataBinding with the layout id fixed, and the
 * constructor stores every view once in a final field.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.homework.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract; a subclass must supply the twenty-one views in the constructor's declared order.
 */
public abstract class ActivityPersonalReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout peopleReportAnswerLl;

  @NonNull
  public final TextView peopleReportAnswerNumber;

  @NonNull
  public final TextView peopleReportAnswerRate;

  /**
   * Typed as CircleImageView rather than ImageView, so that library's own methods are usable
   * without a cast.
   */
  @NonNull
  public final CircleImageView peopleReportAvatar;

  /**
   * Nothing in this class attaches a click listener; whoever holds the binding wires it.
   */
  @NonNull
  public final ImageView peopleReportBack;

  @NonNull
  public final ConstraintLayout peopleReportBottom;

  @NonNull
  public final LinearLayout peopleReportBottomAnswerTime;

  @NonNull
  public final TextView peopleReportBottomAnswerTimeValue;

  @NonNull
  public final LinearLayout peopleReportBottomExciseDayLl;

  @NonNull
  public final TextView peopleReportBottomExciseDayValue;

  @NonNull
  public final LinearLayout peopleReportBottomExerciseTime;

  /**
   * Hours, minutes and seconds occupy three separate text views, so a time value must be written
   * to each one.
   */
  @NonNull
  public final TextView peopleReportBottomExerciseTimeValueHours;

  @NonNull
  public final TextView peopleReportBottomExerciseTimeValueMinute;

  @NonNull
  public final TextView peopleReportBottomExerciseTimeValueSecond;

  /**
   * peopleReportBottomLeft and peopleReportBottomRight are plain ImageViews, and this class sets
   * no behaviour on either.
   */
  @NonNull
  public final ImageView peopleReportBottomLeft;

  @NonNull
  public final ImageView peopleReportBottomRight;

  @NonNull
  public final TextView peopleReportName;

  /**
   * Neither an adapter nor a layout manager is set here.
   */
  @NonNull
  public final RecyclerView peopleReportRecyclerview;

  @NonNull
  public final TextView peopleReportTitle;

  /**
   * The field name comes from the layout id, so renaming the field means changing that id.
   */
  @NonNull
  public final TextView textView10;

  /**
   * With twenty-one views, matching the argument order to the field assignments below is what puts
   * each view in its right field. Two TextViews swapped here would still compile but show data in
   * the wrong place.
   */
  protected ActivityPersonalReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, LinearLayout peopleReportAnswerLl,
      TextView peopleReportAnswerNumber, TextView peopleReportAnswerRate,
      CircleImageView peopleReportAvatar, ImageView peopleReportBack,
      ConstraintLayout peopleReportBottom, LinearLayout peopleReportBottomAnswerTime,
      TextView peopleReportBottomAnswerTimeValue, LinearLayout peopleReportBottomExciseDayLl,
      TextView peopleReportBottomExciseDayValue, LinearLayout peopleReportBottomExerciseTime,
      TextView peopleReportBottomExerciseTimeValueHours,
      TextView peopleReportBottomExerciseTimeValueMinute,
      TextView peopleReportBottomExerciseTimeValueSecond, ImageView peopleReportBottomLeft,
      ImageView peopleReportBottomRight, TextView peopleReportName,
      RecyclerView peopleReportRecyclerview, TextView peopleReportTitle, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.peopleReportAnswerLl = peopleReportAnswerLl;
    this.peopleReportAnswerNumber = peopleReportAnswerNumber;
    this.peopleReportAnswerRate = peopleReportAnswerRate;
    this.peopleReportAvatar = peopleReportAvatar;
    this.peopleReportBack = peopleReportBack;
    this.peopleReportBottom = peopleReportBottom;
    this.peopleReportBottomAnswerTime = peopleReportBottomAnswerTime;
    this.peopleReportBottomAnswerTimeValue = peopleReportBottomAnswerTimeValue;
    this.peopleReportBottomExciseDayLl = peopleReportBottomExciseDayLl;
    this.peopleReportBottomExciseDayValue = peopleReportBottomExciseDayValue;
    this.peopleReportBottomExerciseTime = peopleReportBottomExerciseTime;
    this.peopleReportBottomExerciseTimeValueHours = peopleReportBottomExerciseTimeValueHours;
    this.peopleReportBottomExerciseTimeValueMinute = peopleReportBottomExerciseTimeValueMinute;
    this.peopleReportBottomExerciseTimeValueSecond = peopleReportBottomExerciseTimeValueSecond;
    this.peopleReportBottomLeft = peopleReportBottomLeft;
    this.peopleReportBottomRight = peopleReportBottomRight;
    this.peopleReportName = peopleReportName;
    this.peopleReportRecyclerview = peopleReportRecyclerview;
    this.peopleReportTitle = peopleReportTitle;
    this.textView10 = textView10;
  }

  @NonNull
  public static ActivityPersonalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree joins root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityPersonalReportBinding>inflateInternal(inflater, R.layout.activity_personal_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<ActivityPersonalReportBinding>inflateInternal(inflater, R.layout.activity_personal_report, null, false, component);
  }

  public static ActivityPersonalReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of activity_personal_report.
    return (ActivityPersonalReportBinding)bind(component, view, R.layout.activity_personal_report);
  }
}
