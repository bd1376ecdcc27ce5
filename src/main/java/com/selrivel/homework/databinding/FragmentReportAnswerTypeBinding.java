/*
 * Holds a reference to the single RecyclerView of the fragment_report_answer_type layout. Static
 * factories create the holder by inflating that layout or by wrapping an already inflated view.
 * Overloads without a component argument use DataBindingUtil's default component and forward to
 * the overload that takes one, which passes the layout resource to the ViewDataBinding base class.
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

public abstract class FragmentReportAnswerTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView reportAnswerTypeRv;

  /**
   * Stores the list view passed by the subclass; _localFieldCount goes straight to the base class.
   */
  protected FragmentReportAnswerTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView reportAnswerTypeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportAnswerTypeRv = reportAnswerTypeRv;
  }

  /**
   * root is non-null here; the four-argument overload also accepts null for inflating without a
   * parent.
   */
  @NonNull
  public static FragmentReportAnswerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the tree stays detached.
   */
  @NonNull
  @Deprecated
  public static FragmentReportAnswerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportAnswerTypeBinding>inflateInternal(inflater, R.layout.fragment_report_answer_type, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentReportAnswerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportAnswerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportAnswerTypeBinding>inflateInternal(inflater, R.layout.fragment_report_answer_type, null, false, component);
  }

  /**
   * The view must come from fragment_report_answer_type for the cast in the two-argument overload
   * to hold.
   */
  public static FragmentReportAnswerTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportAnswerTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportAnswerTypeBinding)bind(component, view, R.layout.fragment_report_answer_type);
  }
}
