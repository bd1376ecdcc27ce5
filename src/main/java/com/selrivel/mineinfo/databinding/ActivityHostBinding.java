/*
 * Exposes the single FrameLayout, hostContainer, of the activity_host layout through a binding
 * object. inflate overloads build the tree from R.layout.activity_host, and bind overloads wrap an
 * existing root, both returning this type.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.mineinfo.R;

/**
 * This class only stores the one view that a subclass passes in.
 */
public abstract class ActivityHostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout hostContainer;

  /**
   * _localFieldCount is handed to ViewDataBinding, and hostContainer is stored as passed.
   */
  protected ActivityHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout hostContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostContainer = hostContainer;
  }

  /**
   * If attachToRoot is false, the new tree is not added to root, which only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHostBinding>inflateInternal(inflater, R.layout.activity_host, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so the caller adds the returned root.
   */
  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHostBinding>inflateInternal(inflater, R.layout.activity_host, null, false, component);
  }

  /**
   * Wraps a view tree that has already been inflated, using DataBindingUtil's default component.
   */
  public static ActivityHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must be the one view was inflated from.
    return (ActivityHostBinding)bind(component, view, R.layout.activity_host);
  }
}
