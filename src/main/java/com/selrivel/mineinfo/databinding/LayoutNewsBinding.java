/*
 * Gives typed access to the header, ViewPager2 and TabLayout of the layout_news layout through an
 * Android Data Binding ViewDataBinding. The inflate overloads build the tree from that resource,
 * and the bind overloads wrap an existing one. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to their component-taking forms, which call the
 * ViewDataBinding helpers. A concrete subclass finds the three views and stores them through the
 * protected constructor.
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
import com.google.android.material.tabs.TabLayout;
import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class LayoutNewsBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final ViewPager2 mContent;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * Takes views already pulled out of the inflated tree; _localFieldCount is the count of
   * observable fields the base class must track.
   */
  protected LayoutNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle,
      ViewPager2 mContent,
      TabLayout mTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.mContent = mContent;
    this.mTabLayout = mTabLayout;
  }

  @NonNull
  public static LayoutNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutNewsBinding>inflateInternal(inflater, R.layout.layout_news, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<LayoutNewsBinding>inflateInternal(inflater, R.layout.layout_news, null, false, component);
  }

  public static LayoutNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_news tree, since the base bind chooses
    // the binding class from this layout id.
    return (LayoutNewsBinding)bind(component, view, R.layout.layout_news);
  }
}
