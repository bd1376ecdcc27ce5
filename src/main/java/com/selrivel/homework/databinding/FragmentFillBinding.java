/*
 * Declares the typed view fields for the fill-in question layout and the static ways to get an
 * instance. The inflate overloads inflate R.layout.fragment_fill, and bind wraps a view already
 * inflated from it. Both go through ViewDataBinding, which hands the found views to the protected
 * constructor. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one.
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

public abstract class FragmentFillBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fillExerciseAnswerLayout;

  @NonNull
  public final Button fillExerciseBtn;

  @NonNull
  public final EditText fillExerciseEt;

  @NonNull
  public final LinearLayout fillExerciseInputLayout;

  @NonNull
  public final TextView fillExerciseMineAnswer;

  @NonNull
  public final TextView fillExerciseTitle;

  @NonNull
  public final TextView fillExerciseType;

  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * Parameters arrive in the order subclasses must follow, with layout_2 last, and each is stored
   * once in its final field; _localFieldCount goes to the superclass unchanged.
   */
  protected FragmentFillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fillExerciseAnswerLayout,
      Button fillExerciseBtn,
      EditText fillExerciseEt,
      LinearLayout fillExerciseInputLayout,
      TextView fillExerciseMineAnswer,
      TextView fillExerciseTitle,
      TextView fillExerciseType,
      ConstraintLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillExerciseAnswerLayout = fillExerciseAnswerLayout;
    this.fillExerciseBtn = fillExerciseBtn;
    this.fillExerciseEt = fillExerciseEt;
    this.fillExerciseInputLayout = fillExerciseInputLayout;
    this.fillExerciseMineAnswer = fillExerciseMineAnswer;
    this.fillExerciseTitle = fillExerciseTitle;
    this.fillExerciseType = fillExerciseType;
    this.layout_2 = layout_2;
  }

  @NonNull
  public static FragmentFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or whether root only lends it
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFillBinding>inflateInternal(inflater, R.layout.fragment_fill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached tree with no parent layout parameters.
    return ViewDataBinding.<FragmentFillBinding>inflateInternal(inflater, R.layout.fragment_fill, null, false, component);
  }

  /**
   * Wraps a view already inflated from the fragment_fill layout instead of inflating a new one.
   */
  public static FragmentFillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFillBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id sent along must match the view's own layout for the cast to hold.
    return (FragmentFillBinding)bind(component, view, R.layout.fragment_fill);
  }
}
