/*
 * Holds typed references to the views of the fragment_material_essay layout: an input field with a
 * button, answer and analysis text, and a collect icon. Static factories build the holder by
 * inflating the layout or by wrapping a view already inflated from it. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the overload that
 * takes one. That overload passes R.layout.fragment_material_essay to the ViewDataBinding base
 * class. Fields are final and assigned once in the constructor.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.homework.R;

public abstract class FragmentMaterialEssayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Unlike the material-choose holder, this layout_2 is not the root; the subclass fills it from
   * the view with ID layout, and keeps the root separately.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView materialEssayExerciseAnalyzeTag;

  @NonNull
  public final TextView materialEssayExerciseAnalyzeValue;

  @NonNull
  public final LinearLayout materialEssayExerciseAnswerLayout;

  @NonNull
  public final TextView materialEssayExerciseAnswerValue;

  @NonNull
  public final Button materialEssayExerciseBtn;

  @NonNull
  public final ImageView materialEssayExerciseCollect;

  @NonNull
  public final TextView materialEssayExerciseErrorBtn;

  /**
   * The editable text field; its content lives in the view, since this holder binds no data.
   */
  @NonNull
  public final EditText materialEssayExerciseEt;

  @NonNull
  public final LinearLayout materialEssayExerciseInputLayout;

  @NonNull
  public final TextView materialEssayExerciseMineAnswer;

  @NonNull
  public final TextView materialEssayExerciseReferenceAnswerTag;

  @NonNull
  public final TextView materialEssayExerciseTag;

  @NonNull
  public final TextView materialEssayExerciseTitle;

  /**
   * The views arrive in a fixed order that the subclass call must match. Several parameters share
   * a type (LinearLayout, TextView), so a swap between them would compile and mislabel a view.
   */
  protected FragmentMaterialEssayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout layout_2, TextView materialEssayExerciseAnalyzeTag,
      TextView materialEssayExerciseAnalyzeValue, LinearLayout materialEssayExerciseAnswerLayout,
      TextView materialEssayExerciseAnswerValue, Button materialEssayExerciseBtn,
      ImageView materialEssayExerciseCollect, TextView materialEssayExerciseErrorBtn,
      EditText materialEssayExerciseEt, LinearLayout materialEssayExerciseInputLayout,
      TextView materialEssayExerciseMineAnswer, TextView materialEssayExerciseReferenceAnswerTag,
      TextView materialEssayExerciseTag, TextView materialEssayExerciseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layout_2 = layout_2;
    this.materialEssayExerciseAnalyzeTag = materialEssayExerciseAnalyzeTag;
    this.materialEssayExerciseAnalyzeValue = materialEssayExerciseAnalyzeValue;
    this.materialEssayExerciseAnswerLayout = materialEssayExerciseAnswerLayout;
    this.materialEssayExerciseAnswerValue = materialEssayExerciseAnswerValue;
    this.materialEssayExerciseBtn = materialEssayExerciseBtn;
    this.materialEssayExerciseCollect = materialEssayExerciseCollect;
    this.materialEssayExerciseErrorBtn = materialEssayExerciseErrorBtn;
    this.materialEssayExerciseEt = materialEssayExerciseEt;
    this.materialEssayExerciseInputLayout = materialEssayExerciseInputLayout;
    this.materialEssayExerciseMineAnswer = materialEssayExerciseMineAnswer;
    this.materialEssayExerciseReferenceAnswerTag = materialEssayExerciseReferenceAnswerTag;
    this.materialEssayExerciseTag = materialEssayExerciseTag;
    this.materialEssayExerciseTitle = materialEssayExerciseTitle;
  }

  /**
   * Uses the default component. root is non-null here, while the four-argument overload also
   * accepts null.
   */
  @NonNull
  public static FragmentMaterialEssayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMaterialEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMaterialEssayBinding>inflateInternal(inflater, R.layout.fragment_material_essay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentMaterialEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaterialEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMaterialEssayBinding>inflateInternal(inflater, R.layout.fragment_material_essay, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout, using the default component.
   */
  public static FragmentMaterialEssayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base class resolving the view against fragment_material_essay.
   */
  @Deprecated
  public static FragmentMaterialEssayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMaterialEssayBinding)bind(component, view, R.layout.fragment_material_essay);
  }
}
