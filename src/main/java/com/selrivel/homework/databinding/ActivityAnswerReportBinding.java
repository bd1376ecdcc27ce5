/*
 * Gives typed access to the views of the activity_answer_report layout, plus static factories that
 * either inflate that layout or wrap a root view that is already inflated. Every factory ends in
 * ViewDataBinding, through inflateInternal or bind, with the layout id fixed. The constructor
 * fills each public view field exactly once. Callers then reach views through these fields instead
 * of looking them up by id, and the root itself comes from getRoot().
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.homework.R;

/**
 * Abstract, so a subclass such as ActivityAnswerReportBindingImpl decides which located view goes
 * to which constructor argument.
 */
public abstract class ActivityAnswerReportBinding extends ViewDataBinding {
  /**
   * Like every field here, this is final and assigned once in the constructor, so it stays tied to
   * the view tree this binding was created for.
   */
  @NonNull
  public final LinearLayout answerReportBottom;

  @NonNull
  public final TextView answerReportBottomAllAnalysis;

  @NonNull
  public final TextView answerReportBottomErrorAnalysis;

  @NonNull
  public final TextView answerReportBottomRedo;

  @NonNull
  public final ConstraintLayout answerReportContent;

  @NonNull
  public final FrameLayout answerReportSheet;

  @NonNull
  public final TextView answerReportTopGetCode;

  @NonNull
  public final TextView answerReportTopObjectScore;

  @NonNull
  public final TextView answerReportTopTotalScore;

  @NonNull
  public final FrameLayout answerReportType;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Each view parameter is copied to the field of the same name, so subclasses must pass views in
   * exactly this order. _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityAnswerReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answerReportBottom, TextView answerReportBottomAllAnalysis,
      TextView answerReportBottomErrorAnalysis, TextView answerReportBottomRedo,
      ConstraintLayout answerReportContent, FrameLayout answerReportSheet,
      TextView answerReportTopGetCode, TextView answerReportTopObjectScore,
      TextView answerReportTopTotalScore, FrameLayout answerReportType, HeaderViewLayout headerTitle,
      NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerReportBottom = answerReportBottom;
    this.answerReportBottomAllAnalysis = answerReportBottomAllAnalysis;
    this.answerReportBottomErrorAnalysis = answerReportBottomErrorAnalysis;
    this.answerReportBottomRedo = answerReportBottomRedo;
    this.answerReportContent = answerReportContent;
    this.answerReportSheet = answerReportSheet;
    this.answerReportTopGetCode = answerReportTopGetCode;
    this.answerReportTopObjectScore = answerReportTopObjectScore;
    this.answerReportTopTotalScore = answerReportTopTotalScore;
    this.answerReportType = answerReportType;
    this.headerTitle = headerTitle;
    this.nestedScrollView = nestedScrollView;
  }

  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityAnswerReportBinding>inflateInternal(inflater, R.layout.activity_answer_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityAnswerReportBinding>inflateInternal(inflater, R.layout.activity_answer_report, null, false, component);
  }

  public static ActivityAnswerReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_answer_report.
    return (ActivityAnswerReportBinding)bind(component, view, R.layout.activity_answer_report);
  }
}
