/*
 * Declares the views of the fragment_learning_project layout as final fields of a data-binding
 * class, along with the static entry points that create it. The subclass fills these fields
 * through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's ID, and both bind overloads end in
 * ViewDataBinding's bind with the same ID. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated ones that take it as an Object. The
 * fields form two parallel groups, live and open-class, each with a container and tag, title,
 * date, more, join and none texts, plus four ExtendViews and a title.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.ExtendView;
import com.selrivel.learn.R;

public abstract class FragmentLearningProjectBinding extends ViewDataBinding {
  /**
   * ExtendView comes from the common module's customizeview package, and four of the fields use
   * that type.
   */
  @NonNull
  public final ExtendView learnProjectExperienceClass;

  @NonNull
  public final ConstraintLayout learnProjectLiveCl;

  @NonNull
  public final TextView learnProjectLiveDate;

  @NonNull
  public final TextView learnProjectLiveJoin;

  @NonNull
  public final TextView learnProjectLiveMore;

  @NonNull
  public final TextView learnProjectLiveNone;

  @NonNull
  public final TextView learnProjectLiveTag;

  @NonNull
  public final TextView learnProjectLiveTitle;

  @NonNull
  public final ExtendView learnProjectMineClass;

  @NonNull
  public final ExtendView learnProjectMineDown;

  @NonNull
  public final ExtendView learnProjectMineQuestion;

  @NonNull
  public final ConstraintLayout learnProjectOpenClassCl;

  @NonNull
  public final TextView learnProjectOpenClassDate;

  @NonNull
  public final TextView learnProjectOpenClassJoin;

  @NonNull
  public final TextView learnProjectOpenClassMore;

  @NonNull
  public final TextView learnProjectOpenClassNone;

  @NonNull
  public final TextView learnProjectOpenClassTag;

  @NonNull
  public final TextView learnProjectOpenClassTitle;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track, and the
   * subclass passes 0. The view arguments arrive in field order and are stored as given.
   */
  protected FragmentLearningProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendView learnProjectExperienceClass, ConstraintLayout learnProjectLiveCl,
      TextView learnProjectLiveDate, TextView learnProjectLiveJoin, TextView learnProjectLiveMore,
      TextView learnProjectLiveNone, TextView learnProjectLiveTag, TextView learnProjectLiveTitle,
      ExtendView learnProjectMineClass, ExtendView learnProjectMineDown,
      ExtendView learnProjectMineQuestion, ConstraintLayout learnProjectOpenClassCl,
      TextView learnProjectOpenClassDate, TextView learnProjectOpenClassJoin,
      TextView learnProjectOpenClassMore, TextView learnProjectOpenClassNone,
      TextView learnProjectOpenClassTag, TextView learnProjectOpenClassTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnProjectExperienceClass = learnProjectExperienceClass;
    this.learnProjectLiveCl = learnProjectLiveCl;
    this.learnProjectLiveDate = learnProjectLiveDate;
    this.learnProjectLiveJoin = learnProjectLiveJoin;
    this.learnProjectLiveMore = learnProjectLiveMore;
    this.learnProjectLiveNone = learnProjectLiveNone;
    this.learnProjectLiveTag = learnProjectLiveTag;
    this.learnProjectLiveTitle = learnProjectLiveTitle;
    this.learnProjectMineClass = learnProjectMineClass;
    this.learnProjectMineDown = learnProjectMineDown;
    this.learnProjectMineQuestion = learnProjectMineQuestion;
    this.learnProjectOpenClassCl = learnProjectOpenClassCl;
    this.learnProjectOpenClassDate = learnProjectOpenClassDate;
    this.learnProjectOpenClassJoin = learnProjectOpenClassJoin;
    this.learnProjectOpenClassMore = learnProjectOpenClassMore;
    this.learnProjectOpenClassNone = learnProjectOpenClassNone;
    this.learnProjectOpenClassTag = learnProjectOpenClassTag;
    this.learnProjectOpenClassTitle = learnProjectOpenClassTitle;
    this.title = title;
  }

  @NonNull
  public static FragmentLearningProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLearningProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID fixes which layout is inflated and bound, while root and attachToRoot are
    // passed through unchanged.
    return ViewDataBinding.<FragmentLearningProjectBinding>inflateInternal(inflater, R.layout.fragment_learning_project, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearningProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLearningProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the view is inflated without a parent and is not attached.
    return ViewDataBinding.<FragmentLearningProjectBinding>inflateInternal(inflater, R.layout.fragment_learning_project, null, false, component);
  }

  public static FragmentLearningProjectBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLearningProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_learning_project, whose binding
    // class is this type or a subclass of it.
    return (FragmentLearningProjectBinding)bind(component, view, R.layout.fragment_learning_project);
  }
}
