/*
 * Holds typed references to the views of the fragment_material_choose layout so callers reach them
 * directly instead of searching the tree. It also offers static factories that build the holder
 * either by inflating that layout or by wrapping a view that already came from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload hands the layout resource to the ViewDataBinding base
 * class, which builds the concrete instance. Every field is final and set once in the constructor,
 * so one holder always points at the views of a single inflated tree.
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

public abstract class FragmentMaterialChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the top of the inflated tree; the subclass fills it from slot 0 of its bindings
   * array rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView materialChooseExerciseAnalyzeTag;

  @NonNull
  public final TextView materialChooseExerciseAnalyzeValue;

  @NonNull
  public final LinearLayout materialChooseExerciseAnswerLayout;

  @NonNull
  public final RecyclerView materialChooseExerciseChooseList;

  @NonNull
  public final ImageView materialChooseExerciseCollect;

  @NonNull
  public final TextView materialChooseExerciseErrorBtn;

  @NonNull
  public final TextView materialChooseExerciseMineAnswerTag;

  @NonNull
  public final TextView materialChooseExerciseMineAnswerValue;

  @NonNull
  public final TextView materialChooseExerciseReferenceAnswerTag;

  @NonNull
  public final TextView materialChooseExerciseReferenceAnswerValue;

  @NonNull
  public final TextView materialChooseExerciseTitle;

  @NonNull
  public final TextView topicExerciseType;

  /**
   * The views arrive in a fixed parameter order that the subclass call must match. A swap between
   * two arguments of the same type, such as two TextViews, still compiles and would point a field
   * at the wrong view. _localFieldCount goes straight to the base class.
   */
  protected FragmentMaterialChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout layout_2, TextView materialChooseExerciseAnalyzeTag,
      TextView materialChooseExerciseAnalyzeValue, LinearLayout materialChooseExerciseAnswerLayout,
      RecyclerView materialChooseExerciseChooseList, ImageView materialChooseExerciseCollect,
      TextView materialChooseExerciseErrorBtn, TextView materialChooseExerciseMineAnswerTag,
      TextView materialChooseExerciseMineAnswerValue,
      TextView materialChooseExerciseReferenceAnswerTag,
      TextView materialChooseExerciseReferenceAnswerValue, TextView materialChooseExerciseTitle,
      TextView topicExerciseType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layout_2 = layout_2;
    this.materialChooseExerciseAnalyzeTag = materialChooseExerciseAnalyzeTag;
    this.materialChooseExerciseAnalyzeValue = materialChooseExerciseAnalyzeValue;
    this.materialChooseExerciseAnswerLayout = materialChooseExerciseAnswerLayout;
    this.materialChooseExerciseChooseList = materialChooseExerciseChooseList;
    this.materialChooseExerciseCollect = materialChooseExerciseCollect;
    this.materialChooseExerciseErrorBtn = materialChooseExerciseErrorBtn;
    this.materialChooseExerciseMineAnswerTag = materialChooseExerciseMineAnswerTag;
    this.materialChooseExerciseMineAnswerValue = materialChooseExerciseMineAnswerValue;
    this.materialChooseExerciseReferenceAnswerTag = materialChooseExerciseReferenceAnswerTag;
    this.materialChooseExerciseReferenceAnswerValue = materialChooseExerciseReferenceAnswerValue;
    this.materialChooseExerciseTitle = materialChooseExerciseTitle;
    this.topicExerciseType = topicExerciseType;
  }

  /**
   * Uses the default component. root is marked non-null here, while the four-argument overload
   * also accepts null.
   */
  @NonNull
  public static FragmentMaterialChooseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_material_choose through the base class. With attachToRoot true the
   * new tree is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMaterialChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMaterialChooseBinding>inflateInternal(inflater, R.layout.fragment_material_choose, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentMaterialChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaterialChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMaterialChooseBinding>inflateInternal(inflater, R.layout.fragment_material_choose, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentMaterialChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaterialChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_material_choose; the base class looks it up by
    // that layout resource.
    return (FragmentMaterialChooseBinding)bind(component, view, R.layout.fragment_material_choose);
  }
}
