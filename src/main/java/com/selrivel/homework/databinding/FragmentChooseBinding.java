/*
 * Declares the typed view fields for the choose-question layout and the static ways to get an
 * instance. Callers either inflate R.layout.fragment_choose through the inflate overloads or wrap
 * an already inflated view with bind. Both paths go through ViewDataBinding, which builds the
 * binding and hands the found views to the protected constructor. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one. The fields are final and set once in the constructor, so each stays tied to a
 * view of one inflated tree.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selrivel.homework.R;

public abstract class FragmentChooseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSub;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView topicExerciseAnalyzeTag;

  @NonNull
  public final TextView topicExerciseAnalyzeValue;

  @NonNull
  public final RecyclerView topicExerciseChooseList;

  @NonNull
  public final LinearLayout topicExerciseChooseParseLayout;

  @NonNull
  public final TextView topicExerciseErrorBtn;

  @NonNull
  public final TextView topicExerciseMineAnswerTag;

  @NonNull
  public final TextView topicExerciseMineAnswerValue;

  @NonNull
  public final TextView topicExerciseReferenceAnswerTag;

  @NonNull
  public final TextView topicExerciseReferenceAnswerValue;

  @NonNull
  public final TextView topicExerciseTitle;

  @NonNull
  public final TextView topicExerciseType;

  /**
   * Takes the views in the fixed order a subclass passes them and stores each in its matching
   * field; _localFieldCount goes to the superclass unchanged.
   */
  protected FragmentChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSub,
      ConstraintLayout layout_2,
      TextView topicExerciseAnalyzeTag,
      TextView topicExerciseAnalyzeValue,
      RecyclerView topicExerciseChooseList,
      LinearLayout topicExerciseChooseParseLayout,
      TextView topicExerciseErrorBtn,
      TextView topicExerciseMineAnswerTag,
      TextView topicExerciseMineAnswerValue,
      TextView topicExerciseReferenceAnswerTag,
      TextView topicExerciseReferenceAnswerValue,
      TextView topicExerciseTitle,
      TextView topicExerciseType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSub = btnSub;
    this.layout_2 = layout_2;
    this.topicExerciseAnalyzeTag = topicExerciseAnalyzeTag;
    this.topicExerciseAnalyzeValue = topicExerciseAnalyzeValue;
    this.topicExerciseChooseList = topicExerciseChooseList;
    this.topicExerciseChooseParseLayout = topicExerciseChooseParseLayout;
    this.topicExerciseErrorBtn = topicExerciseErrorBtn;
    this.topicExerciseMineAnswerTag = topicExerciseMineAnswerTag;
    this.topicExerciseMineAnswerValue = topicExerciseMineAnswerValue;
    this.topicExerciseReferenceAnswerTag = topicExerciseReferenceAnswerTag;
    this.topicExerciseReferenceAnswerValue = topicExerciseReferenceAnswerValue;
    this.topicExerciseTitle = topicExerciseTitle;
    this.topicExerciseType = topicExerciseType;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseBinding>inflateInternal(inflater, R.layout.fragment_choose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentChooseBinding>inflateInternal(inflater, R.layout.fragment_choose, null, false, component);
  }

  /**
   * Wraps a view already inflated from the fragment_choose layout rather than inflating a new one.
   */
  public static FragmentChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.fragment_choose, whose layout id is passed
    // along for the lookup.
    return (FragmentChooseBinding)bind(component, view, R.layout.fragment_choose);
  }
}
