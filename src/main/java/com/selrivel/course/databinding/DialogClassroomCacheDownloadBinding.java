/*
 * Abstract data binding for the dialog_classroom_cache_download layout, holding a
 * ConstraintLayout, a ViewPager2 and a TabLayout, plus a ViewStubProxy for a part of the layout
 * that is inflated only on demand. The inflate overloads pass the layout id to inflateInternal and
 * the bind overloads pass it to the base bind, both on ViewDataBinding. DataBindingUtil's default
 * component is filled in when none is given, and the returned object is cast to this type.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.selrivel.course.R;
import com.google.android.material.tabs.TabLayout;

public abstract class DialogClassroomCacheDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cacheCourseDialog;

  /**
   * Wraps a ViewStub. Its view and nested binding stay null until the stub is inflated, so callers
   * check before use.
   */
  @NonNull
  public final ViewStubProxy cacheCourseListBottom;

  @NonNull
  public final ViewPager2 mContent;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * The stub proxy is stored as given, and linking it back to this binding is left to the subclass
   * constructor.
   */
  protected DialogClassroomCacheDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cacheCourseDialog, ViewStubProxy cacheCourseListBottom,
      ViewPager2 mContent, TabLayout mTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheCourseDialog = cacheCourseDialog;
    this.cacheCourseListBottom = cacheCourseListBottom;
    this.mContent = mContent;
    this.mTabLayout = mTabLayout;
  }

  @NonNull
  public static DialogClassroomCacheDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see DialogClassroomCacheDownloadBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static DialogClassroomCacheDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogClassroomCacheDownloadBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_classroom_cache_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClassroomCacheDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see DialogClassroomCacheDownloadBinding#inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static DialogClassroomCacheDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root returns detached without container layout params.
    return (DialogClassroomCacheDownloadBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_classroom_cache_download, null, false, component);
  }

  @NonNull
  public static DialogClassroomCacheDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see DialogClassroomCacheDownloadBinding#bind(View)
   */
  @Deprecated
  @NonNull
  public static DialogClassroomCacheDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be the inflated root of this layout. The base bind pairs it with the
    // binding class for this layout id.
    return (DialogClassroomCacheDownloadBinding)bind(component, view, R.layout.dialog_classroom_cache_download);
  }
}
