/*
 * Gives typed access to seventeen views of mine_question_layout through the data binding library.
 * These are four ConstraintLayouts, four numbered titles, four numbered contents, four numbered
 * ImageViews and a HeaderViewLayout. The fields are public and final, set once by the protected
 * constructor in the order a concrete subclass passes them. The inflate overloads either take a
 * parent with an attach flag or inflate detached. The bind overloads wrap a view already inflated
 * from this layout. Each public overload passes DataBindingUtil's default component to a
 * component-taking variant.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class MineQuestionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView content4;

  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout questionBook;

  @NonNull
  public final ConstraintLayout questionOther;

  @NonNull
  public final ConstraintLayout questionSuggestion;

  @NonNull
  public final ConstraintLayout questionTeacher;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  protected MineQuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content1, TextView content2, TextView content3, TextView content4,
      HeaderViewLayout headerTitle, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ConstraintLayout questionBook, ConstraintLayout questionOther,
      ConstraintLayout questionSuggestion, ConstraintLayout questionTeacher, TextView title1,
      TextView title2, TextView title3, TextView title4) {
    // The base class records the root and the local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor takes its views in alphabetical order: contents, header, images, then the
    // question layouts and titles. A subclass must pass arguments in that same order, since
    // swapping two same-typed views would compile but bind the wrong widget.
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.headerTitle = headerTitle;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.questionBook = questionBook;
    this.questionOther = questionOther;
    this.questionSuggestion = questionSuggestion;
    this.questionTeacher = questionTeacher;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  @NonNull
  public static MineQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_question_layout; root and attachToRoot reach the
    // inflater unchanged.
    return ViewDataBinding.<MineQuestionLayoutBinding>inflateInternal(inflater, R.layout.mine_question_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the caller attaches the root and supplies its layout
    // params.
    return ViewDataBinding.<MineQuestionLayoutBinding>inflateInternal(inflater, R.layout.mine_question_layout, null, false, component);
  }

  public static MineQuestionLayoutBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form performs the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineQuestionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the question layout id, so view must be the root of an inflated
    // mine_question_layout for the cast to hold.
    return (MineQuestionLayoutBinding)bind(component, view, R.layout.mine_question_layout);
  }
}
