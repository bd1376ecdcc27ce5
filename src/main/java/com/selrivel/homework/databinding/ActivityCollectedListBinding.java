/*
 * Gives typed access to the three views of the activity_collected_list layout, a RecyclerView, a
 * LinearLayout and a header, plus static factories that inflate the layout or wrap an existing
 * root. Every factory routes through ViewDataBinding with the layout id fixed, and the constructor
 * assigns each field once.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.homework.R;

/**
 * Abstract; a subclass maps the views it locates onto the constructor arguments in the declared
 * order.
 */
public abstract class ActivityCollectedListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView collectedListRecyclerView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * Parameters are copied to same-named fields, so callers of this constructor must keep this
   * argument order.
   */
  protected ActivityCollectedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView collectedListRecyclerView, LinearLayout content,
      HeaderViewLayout headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectedListRecyclerView = collectedListRecyclerView;
    this.content = content;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ActivityCollectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the inflated tree; with false it only lends
    // layout parameters.
    return ViewDataBinding.<ActivityCollectedListBinding>inflateInternal(inflater, R.layout.activity_collected_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view detached and without layout parameters from a
    // container.
    return ViewDataBinding.<ActivityCollectedListBinding>inflateInternal(inflater, R.layout.activity_collected_list, null, false, component);
  }

  public static ActivityCollectedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectedListBinding bind(@NonNull View view, @Nullable Object component) {
    // Given the cast, this only works when view is the root of activity_collected_list.
    return (ActivityCollectedListBinding)bind(component, view, R.layout.activity_collected_list);
  }
}
