/*
 * Declares the data-binding view fields for the fragment_essay layout, 13 views including an
 * EditText, a Button, several LinearLayout containers and TextViews, plus the static factories
 * that obtain an instance. The class is abstract: inflateInternal and ViewDataBinding.bind let the
 * data binding library pick the concrete subclass registered for the layout id, and that subclass
 * supplies every view through the protected constructor. Each non-deprecated factory forwards to
 * its deprecated twin with DataBindingUtil.getDefaultComponent(), so every creation path reaches
 * the library with R.layout.fragment_essay. Callers read the public fields directly; no view logic
 * lives here.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.homework.R;

public abstract class FragmentEssayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout essayExerciseAnswer;

  @NonNull
  public final EditText essayExerciseEt;

  @NonNull
  public final LinearLayout essayExerciseInput;

  @NonNull
  public final TextView essayExerciseTag;

  @NonNull
  public final TextView essayExerciseTitle;

  @NonNull
  public final TextView essayExerciseType;

  @NonNull
  public final Button fillExerciseBtn;

  /**
   * Holds the view the subclass supplies for this parameter; its name is the one the binding gives
   * it, not a type description.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView materialExerciseAnalyzeTag;

  @NonNull
  public final TextView materialExerciseAnalyzeValue;

  @NonNull
  public final TextView materialExerciseErrorBtn;

  @NonNull
  public final TextView materialExerciseMineAnswer;

  @NonNull
  public final TextView materialExerciseReferenceAnswerTag;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this order; two
   * adjacent TextView parameters swapped would compile yet bind the wrong views. _localFieldCount
   * goes to ViewDataBinding to size its observable-field tracking.
   */
  protected FragmentEssayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout essayExerciseAnswer, EditText essayExerciseEt, LinearLayout essayExerciseInput,
      TextView essayExerciseTag, TextView essayExerciseTitle, TextView essayExerciseType,
      Button fillExerciseBtn, ConstraintLayout layout_2, TextView materialExerciseAnalyzeTag,
      TextView materialExerciseAnalyzeValue, TextView materialExerciseErrorBtn,
      TextView materialExerciseMineAnswer, TextView materialExerciseReferenceAnswerTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.essayExerciseAnswer = essayExerciseAnswer;
    this.essayExerciseEt = essayExerciseEt;
    this.essayExerciseInput = essayExerciseInput;
    this.essayExerciseTag = essayExerciseTag;
    this.essayExerciseTitle = essayExerciseTitle;
    this.essayExerciseType = essayExerciseType;
    this.fillExerciseBtn = fillExerciseBtn;
    this.layout_2 = layout_2;
    this.materialExerciseAnalyzeTag = materialExerciseAnalyzeTag;
    this.materialExerciseAnalyzeValue = materialExerciseAnalyzeValue;
    this.materialExerciseErrorBtn = materialExerciseErrorBtn;
    this.materialExerciseMineAnswer = materialExerciseMineAnswer;
    this.materialExerciseReferenceAnswerTag = materialExerciseReferenceAnswerTag;
  }

  @NonNull
  public static FragmentEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, keeping this overload equivalent to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library handles attaching, receiving attachToRoot directly, unlike the plain view
    // bindings that add the view themselves.
    return ViewDataBinding.<FragmentEssayBinding>inflateInternal(inflater, R.layout.fragment_essay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and detached, so no parent layout params are applied to the root.
    return ViewDataBinding.<FragmentEssayBinding>inflateInternal(inflater, R.layout.fragment_essay, null, false, component);
  }

  public static FragmentEssayBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_essay view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEssayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping fragment_essay to a subclass of this type; a view
    // from another layout does not produce this binding.
    return (FragmentEssayBinding)bind(component, view, R.layout.fragment_essay);
  }
}
