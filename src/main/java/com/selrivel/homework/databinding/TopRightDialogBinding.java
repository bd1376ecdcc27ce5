package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.homework.R;

/**
 * Abstract, so instances come only from a subclass. All inflate and bind methods below use
 * R.layout.top_right_dialog and expose three TextViews fixed at construction.
 */
public abstract class TopRightDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView frontSizeBig;

  @NonNull
  public final TextView frontSizeMiddle;

  @NonNull
  public final TextView frontSizeSmall;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The three TextViews are final once
   * set.
   */
  protected TopRightDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView frontSizeBig, TextView frontSizeMiddle, TextView frontSizeSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frontSizeBig = frontSizeBig;
    this.frontSizeMiddle = frontSizeMiddle;
    this.frontSizeSmall = frontSizeSmall;
  }

  @NonNull
  public static TopRightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * @param inflater
   * @param root
   * @param attachToRoot
   * @param component
   * <p>
   * Deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead and use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} to set the component.
   * <p>
   * Use this only if something goes wrong with the default component injection and need to
   * explicitly set the component.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @Deprecated
  @NonNull
  public static TopRightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, which returns this binding type rather than
    // the parent view.
    return ViewDataBinding.<TopRightDialogBinding>inflateInternal(inflater, R.layout.top_right_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TopRightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the default component like the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * @param inflater
   * @param component
   * <p>
   * Deprecated. Use {@link #inflate(LayoutInflater)} instead and use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} to set the component.
   * <p>
   * Use this only if something goes wrong with the default component injection and need to
   * explicitly set the component.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @Deprecated
  @NonNull
  public static TopRightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the root detached, without layout params from any parent.
    return ViewDataBinding.<TopRightDialogBinding>inflateInternal(inflater, R.layout.top_right_dialog, null, false, component);
  }

  public static TopRightDialogBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   * @param view
   * @param component
   * <p>
   * Deprecated. Use {@link #bind(View)} instead and use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent}
   * to set the component.
   * <p>
   * Use this only if something goes wrong with the default component injection and need to
   * explicitly set the component.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @Deprecated
  public static TopRightDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the bind to top_right_dialog, and the cast narrows the ViewDataBinding
    // result to this type.
    return (TopRightDialogBinding)bind(component, view, R.layout.top_right_dialog);
  }
}
