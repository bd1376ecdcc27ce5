/*
 * Exposes the bottom ConstraintLayout, a commit TextView and an EditText input of the
 * class_detail_bottom_commit2 layout as public final fields. Static inflate overloads create the
 * tree through ViewDataBinding.inflateInternal, and bind overloads wrap an already inflated view.
 * Overloads lacking a component argument use DataBindingUtil.getDefaultComponent(). A subclass
 * hands the located views to the protected constructor, which sets each field once.
 */
package com.selrivel.mineinfo.databinding;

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

import com.selrivel.mineinfo.R;

public abstract class ClassDetailBottomCommit2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout classBottom;

  @NonNull
  public final TextView classDetailBottomCommitBtn;

  @NonNull
  public final EditText classDetailBottomCommitInput;

  protected ClassDetailBottomCommit2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout classBottom, TextView classDetailBottomCommitBtn,
      EditText classDetailBottomCommitInput) {
    // The base class receives the binding component, the root and the count of observed local
    // fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.classBottom = classBottom;
    this.classDetailBottomCommitBtn = classDetailBottomCommitBtn;
    this.classDetailBottomCommitInput = classDetailBottomCommitInput;
  }

  @NonNull
  public static ClassDetailBottomCommit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root may be null, and attachToRoot controls whether the new
    // tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassDetailBottomCommit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or at the two-argument form, both naming
    // R.layout.class_detail_bottom_commit2.
    return ViewDataBinding.<ClassDetailBottomCommit2Binding>inflateInternal(inflater, R.layout.class_detail_bottom_commit2, root, attachToRoot, component);
  }

  @NonNull
  public static ClassDetailBottomCommit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassDetailBottomCommit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the returned root is not added to any container.
    return ViewDataBinding.<ClassDetailBottomCommit2Binding>inflateInternal(inflater, R.layout.class_detail_bottom_commit2, null, false, component);
  }

  @NonNull
  public static ClassDetailBottomCommit2Binding bind(@NonNull View view) {
    // Wraps a view that was inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassDetailBottomCommit2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind choose the binding for view, and the result is cast to this
    // type.
    return (ClassDetailBottomCommit2Binding)bind(component, view, R.layout.class_detail_bottom_commit2);
  }
}
