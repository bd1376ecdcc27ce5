/*
 * Gives typed access to the six views of the activity_change_address layout: a commit TextView, a
 * header, and four ExtendEditView fields. Static inflate overloads create the tree, and bind
 * overloads wrap a view that already exists. Each overload without a component argument delegates
 * to its deprecated sibling, passing DataBindingUtil.getDefaultComponent(). The abstract class
 * only keeps what its subclass passes to the constructor.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.ExtendEditView;
import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class ActivityChangeAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeAddressCommit;

  @NonNull
  public final ExtendEditView changeAddressLocation;

  @NonNull
  public final ExtendEditView changeAddressName;

  @NonNull
  public final ExtendEditView changeAddressPhone;

  @NonNull
  public final ExtendEditView changeAddressStreet;

  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * The view parameters are positional and each one is copied to the field of the same name, so a
   * subclass must follow this order.
   */
  protected ActivityChangeAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeAddressCommit, ExtendEditView changeAddressLocation,
      ExtendEditView changeAddressName, ExtendEditView changeAddressPhone,
      ExtendEditView changeAddressStreet, HeaderViewLayout headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAddressCommit = changeAddressCommit;
    this.changeAddressLocation = changeAddressLocation;
    this.changeAddressName = changeAddressName;
    this.changeAddressPhone = changeAddressPhone;
    this.changeAddressStreet = changeAddressStreet;
    this.headerTitle = headerTitle;
  }

  /**
   * If attachToRoot is false, root only provides layout parameters and the inflated tree stays
   * detached.
   */
  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.activity_change_address, so each one
    // yields a binding for that layout.
    return ViewDataBinding.<ActivityChangeAddressBinding>inflateInternal(inflater, R.layout.activity_change_address, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeAddressBinding>inflateInternal(inflater, R.layout.activity_change_address, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, using the default component.
   */
  public static ActivityChangeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to activity_change_address, so view should be the root of that
    // layout.
    return (ActivityChangeAddressBinding)bind(component, view, R.layout.activity_change_address);
  }
}
