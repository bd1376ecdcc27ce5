/*
 * Gives typed access to the activity_learn_ask_anwser_detail layout. That means a HeaderViewLayout
 * header, a RecyclerView, and an included bottom layout exposed as a
 * ClassDetailBottomCommitBinding from another module. The overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and forward to those taking one. Those call
 * ViewDataBinding with R.layout.activity_learn_ask_anwser_detail to inflate or bind.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.course.databinding.ClassDetailBottomCommitBinding;
import com.selrivel.learn.R;

public abstract class ActivityLearnAskAnwserDetailBinding extends ViewDataBinding {
  /**
   * A binding of the included layout rather than a view: its views are reached through this
   * object's fields, and its getRoot() is the included layout's top view.
   */
  @NonNull
  public final ClassDetailBottomCommitBinding bottomCommitLayout;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final RecyclerView learnAskAnswerRv;

  /**
   * The nested binding and the two views are stored as given, and the parent keeps
   * _localFieldCount.
   */
  protected ActivityLearnAskAnwserDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassDetailBottomCommitBinding bottomCommitLayout,
      HeaderViewLayout headerTitle, RecyclerView learnAskAnswerRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCommitLayout = bottomCommitLayout;
    this.headerTitle = headerTitle;
    this.learnAskAnswerRv = learnAskAnswerRv;
  }

  @NonNull
  public static ActivityLearnAskAnwserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is allowed and flows into this binding and its included binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnAskAnwserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated hierarchy to root only when attachToRoot is true; otherwise root supplies
    // layout parameters alone.
    return ViewDataBinding.<ActivityLearnAskAnwserDetailBinding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnAskAnwserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnAskAnwserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place getRoot() in the view tree.
    return ViewDataBinding.<ActivityLearnAskAnwserDetailBinding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser_detail, null, false, component);
  }

  public static ActivityLearnAskAnwserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnAskAnwserDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from activity_learn_ask_anwser_detail for the cast to hold.
    return (ActivityLearnAskAnwserDetailBinding)bind(component, view, R.layout.activity_learn_ask_anwser_detail);
  }
}
