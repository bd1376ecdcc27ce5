/*
 * Gives typed access to the single list view in the answer_sheet_fragment layout. Its static
 * factories inflate the layout or bind an existing view. All inflate forms go through
 * inflateInternal with this layout ID, and bind casts the base class result. Overloads without a
 * component use DataBindingUtil's default.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.homework.R;

public abstract class AnswerSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomSheetList;

  /**
   * The list view is the only child this binding keeps; the root stays with the base class.
   */
  protected AnswerSheetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomSheetList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetList = bottomSheetList;
  }

  @NonNull
  public static AnswerSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, when given, provides layout params; the view joins it only if attachToRoot is true.
    return ViewDataBinding.<AnswerSheetFragmentBinding>inflateInternal(inflater, R.layout.answer_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is detached and has no parent layout params.
    return ViewDataBinding.<AnswerSheetFragmentBinding>inflateInternal(inflater, R.layout.answer_sheet_fragment, null, false, component);
  }

  public static AnswerSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerSheetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup for answer_sheet_fragment; a view from another layout will not produce
    // this type.
    return (AnswerSheetFragmentBinding)bind(component, view, R.layout.answer_sheet_fragment);
  }
}
