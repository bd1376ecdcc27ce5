/*
 * Gives typed access to the views of mine_address_layout, a RecyclerView and a HeaderViewLayout,
 * through the data binding library. The inflate overloads either take a parent with an attach flag
 * or inflate detached. Each public overload fills in DataBindingUtil's default component and hands
 * off to its component-taking twin, which does the work. The bind overloads wrap a view already
 * inflated from this layout. A concrete subclass supplies the mapped views to the protected
 * constructor, which stores them once.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class MineAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final HeaderViewLayout headerTitle;

  protected MineAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressRv, HeaderViewLayout headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRv = addressRv;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static MineAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument overload does
    // the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_address_layout and returns its binding. attachToRoot
    // is passed through unchanged, so whether the new view joins root follows LayoutInflater's
    // usual rule.
    return ViewDataBinding.<MineAddressLayoutBinding>inflateInternal(inflater, R.layout.mine_address_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so no parent layout params apply and the caller
    // must add the root view itself.
    return ViewDataBinding.<MineAddressLayoutBinding>inflateInternal(inflater, R.layout.mine_address_layout, null, false, component);
  }

  public static MineAddressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.mine_address_layout, so view must be the root of that layout
    // for the cast to hold.
    return (MineAddressLayoutBinding)bind(component, view, R.layout.mine_address_layout);
  }
}
