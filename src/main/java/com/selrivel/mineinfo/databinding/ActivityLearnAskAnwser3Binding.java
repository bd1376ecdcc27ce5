/*
 * Binds the activity_learn_ask_anwser3 layout's views to typed fields: a header, a
 * ConstraintLayout, two TextViews, an EditText and a BGASortableNinePhotoLayout2. Static inflate
 * overloads build the tree from R.layout.activity_learn_ask_anwser3, and bind overloads attach to
 * an existing one. Every overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates. The abstract class keeps only what a
 * subclass passes to its constructor.
 */
package com.selrivel.mineinfo.databinding;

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
import com.selrivel.mineinfo.R;
import com.selrivel.mineinfo.ask.BGASortableNinePhotoLayout2;

public abstract class ActivityLearnAskAnwser3Binding extends ViewDataBinding {
  @NonNull
  public final TextView chooseProject;

  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * mContent holds a ConstraintLayout from this layout. Its children are not exposed through this
   * class.
   */
  @NonNull
  public final ConstraintLayout mContent;

  @NonNull
  public final TextView pushAnswerQuestionBtn;

  @NonNull
  public final EditText pushAnswerQuestionInputcontent;

  /**
   * The declared type comes from this module's ask package, so this binding depends on that class
   * being present.
   */
  @NonNull
  public final BGASortableNinePhotoLayout2 pushAnswerQuestionMore;

  /**
   * The view arguments are positional and are copied field by field, so a subclass must pass them
   * in this order.
   */
  protected ActivityLearnAskAnwser3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseProject, HeaderViewLayout headerTitle,
      ConstraintLayout mContent, TextView pushAnswerQuestionBtn,
      EditText pushAnswerQuestionInputcontent, BGASortableNinePhotoLayout2 pushAnswerQuestionMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseProject = chooseProject;
    this.headerTitle = headerTitle;
    this.mContent = mContent;
    this.pushAnswerQuestionBtn = pushAnswerQuestionBtn;
    this.pushAnswerQuestionInputcontent = pushAnswerQuestionInputcontent;
    this.pushAnswerQuestionMore = pushAnswerQuestionMore;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree is returned
   * unattached.
   */
  @NonNull
  public static ActivityLearnAskAnwser3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnAskAnwser3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<ActivityLearnAskAnwser3Binding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser3, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityLearnAskAnwser3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnAskAnwser3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnAskAnwser3Binding>inflateInternal(inflater, R.layout.activity_learn_ask_anwser3, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component.
   */
  public static ActivityLearnAskAnwser3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnAskAnwser3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id must match the one view was inflated from.
    return (ActivityLearnAskAnwser3Binding)bind(component, view, R.layout.activity_learn_ask_anwser3);
  }
}
