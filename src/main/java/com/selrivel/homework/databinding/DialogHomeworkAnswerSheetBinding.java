/*
 * Declares the data-binding view fields for the dialog_homework_answer_sheet layout, a button, a
 * FrameLayout content area and a close ImageView, and the static factories that obtain an
 * instance. The class is abstract: inflateInternal and ViewDataBinding.bind let the data binding
 * library choose the concrete subclass for the layout id, and that subclass fills these fields
 * through the protected constructor. Each non-deprecated factory forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent() as the component, so all creation paths end in the
 * library with the same layout id.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.homework.R;

public abstract class DialogHomeworkAnswerSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button answerSheetBtn;

  @NonNull
  public final FrameLayout answerSheetContent;

  @NonNull
  public final ImageView answerSheetIvClose;

  /**
   * _localFieldCount is handed to ViewDataBinding and sizes its tracking of observable fields; the
   * three views must arrive in this parameter order because they are assigned by position.
   */
  protected DialogHomeworkAnswerSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button answerSheetBtn, FrameLayout answerSheetContent,
      ImageView answerSheetIvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerSheetBtn = answerSheetBtn;
    this.answerSheetContent = answerSheetContent;
    this.answerSheetIvClose = answerSheetIvClose;
  }

  @NonNull
  public static DialogHomeworkAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil; passing it keeps this
    // overload equivalent to the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeworkAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attaching to root is left to the library, which receives
    // attachToRoot directly.
    return ViewDataBinding.<DialogHomeworkAnswerSheetBinding>inflateInternal(inflater, R.layout.dialog_homework_answer_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeworkAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeworkAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so layout params from a parent are not applied.
    return ViewDataBinding.<DialogHomeworkAnswerSheetBinding>inflateInternal(inflater, R.layout.dialog_homework_answer_sheet, null, false, component);
  }

  public static DialogHomeworkAnswerSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeworkAnswerSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type; a view
    // inflated from another layout does not yield this binding.
    return (DialogHomeworkAnswerSheetBinding)bind(component, view, R.layout.dialog_homework_answer_sheet);
  }
}
