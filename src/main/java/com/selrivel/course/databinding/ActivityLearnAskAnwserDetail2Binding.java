package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.course.R;

/**
 * Binding for activity_learn_ask_anwser_detail2. It holds a header, a text view, three images, a
 * RecyclerView and an included bottom commit layout.
 */
public abstract class ActivityLearnAskAnwserDetail2Binding extends ViewDataBinding {
  /**
   * This is the binding of the included class_detail_bottom_commit layout, so its views are
   * reached through this object. It is observed as a child binding.
   */
  @NonNull
  public final ClassDetailBottomCommitBinding bottomCommitLayout;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final RecyclerView learnAskAnswerRv;

  @NonNull
  public final TextView tvContent;

  /**
   * The local field count tells the base class how many observable fields it must watch. Here it
   * covers the included binding.
   */
  protected ActivityLearnAskAnwserDetail2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassDetailBottomCommitBinding bottomCommitLayout,
      HeaderViewLayout headerTitle, ImageView iv1, ImageView iv2, ImageView iv3,
      RecyclerView learnAskAnswerRv, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCommitLayout = bottomCommitLayout;
    this.headerTitle = headerTitle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.learnAskAnswerRv = learnAskAnswerRv;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityLearnAskAnwserDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityLearnAskAnwserDetail2Binding#inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLearnAskAnwserDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityLearnAskAnwserDetail2Binding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnAskAnwserDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityLearnAskAnwserDetail2Binding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLearnAskAnwserDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached for the caller to add.
    return ViewDataBinding.<ActivityLearnAskAnwserDetail2Binding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser_detail2, null, false, component);
  }

  public static ActivityLearnAskAnwserDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityLearnAskAnwserDetail2Binding#bind(View)} instead.
   */
  @Deprecated
  public static ActivityLearnAskAnwserDetail2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of an activity_learn_ask_anwser_detail2 layout.
    return (ActivityLearnAskAnwserDetail2Binding)bind(component, view, R.layout.activity_learn_ask_anwser_detail2);
  }
}
