/*
 * Holds the views of the activity_course_and_handout_cache_detail layout: a RecyclerView, a
 * HeaderViewLayout header and a ViewStub wrapped in a ViewStubProxy whose content appears only
 * when the stub inflates. The static inflate and bind overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the ones that do. Those then call
 * ViewDataBinding with this layout id. The concrete subclass fills these fields from the view tree
 * and links the stub proxy back to itself.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.learn.R;

public abstract class ActivityCourseAndHandoutCacheDetailBinding extends ViewDataBinding {
  /**
   * A proxy rather than a view, because the stub's real content exists only after inflation.
   * Callers reach it through getViewStub, isInflated, getRoot or getBinding instead of holding the
   * view.
   */
  @NonNull
  public final ViewStubProxy courseAndHandoutCommit;

  @NonNull
  public final RecyclerView courseAndHandoutRv;

  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * The subclass passes an already-built proxy and the cast views; the parent stores
   * _localFieldCount for observable tracking.
   */
  protected ActivityCourseAndHandoutCacheDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy courseAndHandoutCommit,
      RecyclerView courseAndHandoutRv, HeaderViewLayout headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseAndHandoutCommit = courseAndHandoutCommit;
    this.courseAndHandoutRv = courseAndHandoutRv;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ActivityCourseAndHandoutCacheDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and whatever value it has is carried into the binding and
    // any stub binding inflated later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAndHandoutCacheDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_course_and_handout_cache_detail under root only when attachToRoot is true;
    // otherwise root supplies layout parameters alone.
    return ViewDataBinding.<ActivityCourseAndHandoutCacheDetailBinding>inflateInternal(inflater, R.layout.activity_course_and_handout_cache_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseAndHandoutCacheDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseAndHandoutCacheDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent at all, so the caller places getRoot() into the view tree.
    return ViewDataBinding.<ActivityCourseAndHandoutCacheDetailBinding>inflateInternal(inflater, R.layout.activity_course_and_handout_cache_detail, null, false, component);
  }

  public static ActivityCourseAndHandoutCacheDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseAndHandoutCacheDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from
    // activity_course_and_handout_cache_detail.
    return (ActivityCourseAndHandoutCacheDetailBinding)bind(component, view, R.layout.activity_course_and_handout_cache_detail);
  }
}
