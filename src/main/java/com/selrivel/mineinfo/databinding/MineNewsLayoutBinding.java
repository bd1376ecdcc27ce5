/*
 * Gives typed access to the HeaderViewLayout of mine_news_layout through the data binding library.
 * Inflate overloads either take a parent with an attach flag or inflate detached, and bind wraps
 * an existing view. Each public overload passes DataBindingUtil's default component to the
 * component-taking variant that does the work. The protected constructor stores the header once
 * for a concrete subclass.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class MineNewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  protected MineNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static MineNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_news_layout; root and attachToRoot reach the inflater
    // unchanged.
    return ViewDataBinding.<MineNewsLayoutBinding>inflateInternal(inflater, R.layout.mine_news_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so no layout params are applied and nothing is
    // attached.
    return ViewDataBinding.<MineNewsLayoutBinding>inflateInternal(inflater, R.layout.mine_news_layout, null, false, component);
  }

  public static MineNewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineNewsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is found by the news layout id, so view must be that layout's root.
    return (MineNewsLayoutBinding)bind(component, view, R.layout.mine_news_layout);
  }
}
