/*
 * Gives typed access to three views of the activity_classroom_cache layout: two RelativeLayout
 * rows and a HeaderViewLayout header. It builds a binding either by inflating that layout or by
 * attaching to a view already inflated from it. Each inflate or bind overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. Every path therefore ends in inflateInternal or bind with the same layout id.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.learn.R;

/**
 * Abstract, so instances come only from the static factories, which return whatever concrete
 * subclass DataBindingUtil produces for this layout id.
 */
public abstract class ActivityClassroomCacheBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout courseCacheRl;

  @NonNull
  public final RelativeLayout coursewareCacheRl;

  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed local
   * fields by it. The view arguments are stored as given and cannot be replaced later, because the
   * fields are final.
   */
  protected ActivityClassroomCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout courseCacheRl, RelativeLayout coursewareCacheRl,
      HeaderViewLayout headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCacheRl = courseCacheRl;
    this.coursewareCacheRl = coursewareCacheRl;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ActivityClassroomCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassroomCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // inflated view is not added to it.
    return ViewDataBinding.<ActivityClassroomCacheBinding>inflateInternal(inflater, R.layout.activity_classroom_cache, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassroomCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassroomCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityClassroomCacheBinding>inflateInternal(inflater, R.layout.activity_classroom_cache, null, false, component);
  }

  public static ActivityClassroomCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassroomCacheBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_classroom_cache, because the cast assumes the binding made
    // for that layout id is of this type.
    return (ActivityClassroomCacheBinding)bind(component, view, R.layout.activity_classroom_cache);
  }
}
