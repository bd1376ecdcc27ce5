/*
 * Data binding holder for the class_detail_bottom_commit layout, exposing a ConstraintLayout, a
 * TextView and an EditText. Concrete instances are built by ViewDataBinding.inflateInternal or the
 * base bind for R.layout.class_detail_bottom_commit; these factory methods only choose the parent,
 * the attach flag and the component. Where the caller gives no component,
 * DataBindingUtil.getDefaultComponent() is used and the call goes through the deprecated overload.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.course.R;

public abstract class ClassDetailBottomCommitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout classBottom;

  @NonNull
  public final TextView classDetailBottomCommitBtn;

  /**
   * Unlike the other two fields this is an EditText, so text typed into it can be read from here.
   */
  @NonNull
  public final EditText classDetailBottomCommitInput;

  /**
   * Hands the first three arguments to ViewDataBinding, then takes the views in the order
   * classBottom, button, input.
   */
  protected ClassDetailBottomCommitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout classBottom, TextView classDetailBottomCommitBtn,
      EditText classDetailBottomCommitInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classBottom = classBottom;
    this.classDetailBottomCommitBtn = classDetailBottomCommitBtn;
    this.classDetailBottomCommitInput = classDetailBottomCommitInput;
  }

  @NonNull
  public static ClassDetailBottomCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassDetailBottomCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so attaching happens inside inflateInternal when
    // requested.
    return ViewDataBinding.<ClassDetailBottomCommitBinding>inflateInternal(inflater, R.layout.class_detail_bottom_commit, root, attachToRoot, component);
  }

  @NonNull
  public static ClassDetailBottomCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassDetailBottomCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClassDetailBottomCommitBinding>inflateInternal(inflater, R.layout.class_detail_bottom_commit, null, false, component);
  }

  public static ClassDetailBottomCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassDetailBottomCommitBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the component first, then the view and this layout id.
    return (ClassDetailBottomCommitBinding)bind(component, view, R.layout.class_detail_bottom_commit);
  }
}
