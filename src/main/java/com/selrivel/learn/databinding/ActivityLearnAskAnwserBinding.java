/*
 * Holds six views of the activity_learn_ask_anwser layout: two TextViews, a HeaderViewLayout
 * header, a ConstraintLayout, an EditText and a BGASortableNinePhotoLayout. All of them are stored
 * as final, non-null fields. The binding is made by inflating the layout or by binding a view
 * already inflated from it. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take one. Those end in
 * ViewDataBinding calls with R.layout.activity_learn_ask_anwser, so renaming an id in the layout
 * changes the matching field here.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.learn.R;
import com.selrivel.learn.view.BGASortableNinePhotoLayout;

/**
 * Abstract: the factories return the concrete subclass DataBindingUtil builds for this layout id,
 * and no other instances exist.
 */
public abstract class ActivityLearnAskAnwserBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseProject;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final ConstraintLayout mContent;

  @NonNull
  public final TextView pushAnswerQuestionBtn;

  @NonNull
  public final EditText pushAnswerQuestionInputcontent;

  @NonNull
  public final BGASortableNinePhotoLayout pushAnswerQuestionMore;

  /**
   * The six view arguments are assigned once, in the same order as the fields. The parent receives
   * _localFieldCount to size its observed-field table.
   */
  protected ActivityLearnAskAnwserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseProject, HeaderViewLayout headerTitle,
      ConstraintLayout mContent, TextView pushAnswerQuestionBtn,
      EditText pushAnswerQuestionInputcontent,
      BGASortableNinePhotoLayout pushAnswerQuestionMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseProject = chooseProject;
    this.headerTitle = headerTitle;
    this.mContent = mContent;
    this.pushAnswerQuestionBtn = pushAnswerQuestionBtn;
    this.pushAnswerQuestionInputcontent = pushAnswerQuestionInputcontent;
    this.pushAnswerQuestionMore = pushAnswerQuestionMore;
  }

  @NonNull
  public static ActivityLearnAskAnwserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and it is passed on unchanged to the binding adapters of
    // the new binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnAskAnwserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and the new hierarchy is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityLearnAskAnwserBinding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnAskAnwserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnAskAnwserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to attach getRoot() to its container.
    return ViewDataBinding.<ActivityLearnAskAnwserBinding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser, null, false, component);
  }

  public static ActivityLearnAskAnwserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnAskAnwserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of an activity_learn_ask_anwser hierarchy.
    return (ActivityLearnAskAnwserBinding)bind(component, view, R.layout.activity_learn_ask_anwser);
  }
}
