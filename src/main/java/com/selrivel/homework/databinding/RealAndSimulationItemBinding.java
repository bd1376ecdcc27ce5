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
 * 界面列表项
 */
public abstract class RealAndSimulationItemBinding extends ViewDataBinding {
  /**
   * Abstract, so instances come only from a subclass. The static inflate and bind methods are the
   * entry points, and all of them use R.layout.real_and_simulation_item.
   */
  @NonNull
  public final TextView realAndSimulationCore;

  @NonNull
  public final TextView realAndSimulationNumber;

  @NonNull
  public final TextView realAndSimulationTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The three TextViews are set once here and
   * are final afterwards.
   */
  protected RealAndSimulationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView realAndSimulationCore, TextView realAndSimulationNumber,
      TextView realAndSimulationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realAndSimulationCore = realAndSimulationCore;
    this.realAndSimulationNumber = realAndSimulationNumber;
    this.realAndSimulationTitle = realAndSimulationTitle;
  }

  @NonNull
  public static RealAndSimulationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, so callers of
    // this overload pick it up without passing it.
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
  public static RealAndSimulationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed straight to inflateInternal, which still returns this binding type,
    // not the parent view.
    return ViewDataBinding.<RealAndSimulationItemBinding>inflateInternal(inflater, R.layout.real_and_simulation_item, root, attachToRoot, component);
  }

  @NonNull
  public static RealAndSimulationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component route as the three-argument overload.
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
  public static RealAndSimulationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is inflated detached and gets no layout params from
    // any parent.
    return ViewDataBinding.<RealAndSimulationItemBinding>inflateInternal(inflater, R.layout.real_and_simulation_item, null, false, component);
  }

  public static RealAndSimulationItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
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
  public static RealAndSimulationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the bind to real_and_simulation_item, and the cast narrows the
    // ViewDataBinding result to this type.
    return (RealAndSimulationItemBinding)bind(component, view, R.layout.real_and_simulation_item);
  }
}
