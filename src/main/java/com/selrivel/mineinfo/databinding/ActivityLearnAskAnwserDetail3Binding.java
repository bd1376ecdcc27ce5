/*
 * Provides typed access to the activity_learn_ask_anwser_detail3 layout: a header, a RecyclerView,
 * and a nested ClassDetailBottomCommit2Binding for an included layout. Static inflate overloads
 * create the tree, and bind overloads wrap an existing one. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

/**
 * The included layout is exposed as its own binding object, not as a plain view, so callers reach
 * its views through that object.
 */
public abstract class ActivityLearnAskAnwserDetail3Binding extends ViewDataBinding {
  /**
   * This field holds a whole binding object, not a single view. A subclass is expected to link it
   * so that its changes reach this binding.
   */
  @NonNull
  public final ClassDetailBottomCommit2Binding bottomCommitLayout;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final RecyclerView learnAskAnswerRv;

  /**
   * The arguments are positional: the nested binding first, then the header, then the list.
   */
  protected ActivityLearnAskAnwserDetail3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassDetailBottomCommit2Binding bottomCommitLayout,
      HeaderViewLayout headerTitle, RecyclerView learnAskAnswerRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCommitLayout = bottomCommitLayout;
    this.headerTitle = headerTitle;
    this.learnAskAnswerRv = learnAskAnswerRv;
  }

  /**
   * If attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static ActivityLearnAskAnwserDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnAskAnwserDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_learn_ask_anwser_detail3 and returns the matching
    // binding.
    return ViewDataBinding.<ActivityLearnAskAnwserDetail3Binding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser_detail3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnAskAnwserDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnAskAnwserDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root itself.
    return ViewDataBinding.<ActivityLearnAskAnwserDetail3Binding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser_detail3, null, false, component);
  }

  /**
   * Binds an existing view tree, using DataBindingUtil's default component.
   */
  public static ActivityLearnAskAnwserDetail3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id ties this lookup to activity_learn_ask_anwser_detail3, so view should be that
   * layout's root.
   */
  @Deprecated
  public static ActivityLearnAskAnwserDetail3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLearnAskAnwserDetail3Binding)bind(component, view, R.layout.activity_learn_ask_anwser_detail3);
  }
}
