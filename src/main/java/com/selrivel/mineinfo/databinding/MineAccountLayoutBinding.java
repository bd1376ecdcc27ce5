/*
 * Gives typed access to the header of the mine_account_layout layout through an Android Data
 * Binding ViewDataBinding. The inflate overloads create the tree from that resource, and the bind
 * overloads wrap one that already exists. Overloads without a component argument pass
 * DataBindingUtil's default component to the overload that takes one. A concrete subclass finds
 * the header and stores it through the protected constructor.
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

public abstract class MineAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * The subclass supplies the header already found in the tree; _localFieldCount is the number of
   * observable fields watched.
   */
  protected MineAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static MineAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree joins root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<MineAccountLayoutBinding>inflateInternal(inflater, R.layout.mine_account_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<MineAccountLayoutBinding>inflateInternal(inflater, R.layout.mine_account_layout, null, false, component);
  }

  public static MineAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a mine_account_layout tree, because the base
    // bind selects the binding class by this layout id.
    return (MineAccountLayoutBinding)bind(component, view, R.layout.mine_account_layout);
  }
}
