/*
 * Gives typed access to three views of mine_order_layout through the data binding library: a
 * HeaderViewLayout, a TabLayout and a ViewPager2. Nothing in this class connects the tabs to the
 * pager; that wiring is left to the caller. The inflate overloads either take a parent with an
 * attach flag or inflate detached, and bind wraps an existing view. Each public overload passes
 * DataBindingUtil's default component to a component-taking variant.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;
import com.google.android.material.tabs.TabLayout;

public abstract class MineOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final ViewPager2 mContent;

  @NonNull
  public final TabLayout mTabLayout;

  protected MineOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle, ViewPager2 mContent, TabLayout mTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.mContent = mContent;
    this.mTabLayout = mTabLayout;
  }

  @NonNull
  public static MineOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers can omit it; the four-argument form inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_order_layout and returns its binding, passing root
    // and attachToRoot straight through.
    return ViewDataBinding.<MineOrderLayoutBinding>inflateInternal(inflater, R.layout.mine_order_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the caller must add the returned root and give
    // it layout params.
    return ViewDataBinding.<MineOrderLayoutBinding>inflateInternal(inflater, R.layout.mine_order_layout, null, false, component);
  }

  public static MineOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineOrderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by the order layout id; a view from another layout would fail this cast.
    return (MineOrderLayoutBinding)bind(component, view, R.layout.mine_order_layout);
  }
}
