package com.selrivel.course.databinding;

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
import com.selrivel.course.R;
import com.selrivel.course.view.BGASortableNinePhotoLayout2;

/**
 * Binding for activity_learn_ask_anwser2: a project chooser, a text input, the
 * BGASortableNinePhotoLayout2 view and a push button under a header.
 */
public abstract class ActivityLearnAskAnwser2Binding extends ViewDataBinding {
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

  /**
   * Holds the view the layout declares under this id. Its type must match the XML, or the subclass
   * cast fails.
   */
  @NonNull
  public final BGASortableNinePhotoLayout2 pushAnswerQuestionMore;

  protected ActivityLearnAskAnwser2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseProject, HeaderViewLayout headerTitle,
      ConstraintLayout mContent, TextView pushAnswerQuestionBtn,
      EditText pushAnswerQuestionInputcontent,
      BGASortableNinePhotoLayout2 pushAnswerQuestionMore) {
    // The local field count tells the base class how many observable fields it must watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseProject = chooseProject;
    this.headerTitle = headerTitle;
    this.mContent = mContent;
    this.pushAnswerQuestionBtn = pushAnswerQuestionBtn;
    this.pushAnswerQuestionInputcontent = pushAnswerQuestionInputcontent;
    this.pushAnswerQuestionMore = pushAnswerQuestionMore;
  }

  @NonNull
  public static ActivityLearnAskAnwser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityLearnAskAnwser2Binding#inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLearnAskAnwser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityLearnAskAnwser2Binding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnAskAnwser2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityLearnAskAnwser2Binding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLearnAskAnwser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached for the caller to add.
    return ViewDataBinding.<ActivityLearnAskAnwser2Binding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser2, null, false, component);
  }

  public static ActivityLearnAskAnwser2Binding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityLearnAskAnwser2Binding#bind(View)} instead.
   */
  @Deprecated
  public static ActivityLearnAskAnwser2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of an activity_learn_ask_anwser2 layout.
    return (ActivityLearnAskAnwser2Binding)bind(component, view, R.layout.activity_learn_ask_anwser2);
  }
}
