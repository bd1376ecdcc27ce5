/*
 * Abstract data binding for the fragment_class_project layout, exposing an ImageView, a plain View
 * named line, a Banner, a ViewPager2 with a TabLayout, and a title TextView. The inflate overloads
 * send R.layout.fragment_class_project to ViewDataBinding.inflateInternal, and the bind overloads
 * send it to the base bind. Overloads lacking a component use DataBindingUtil's default one. Every
 * result is cast to this type, relying on the library mapping this layout id to a subclass.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrivel.course.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public abstract class FragmentClassProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView classTopChoose;

  @NonNull
  public final View line;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final ViewPager2 mContent;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final TextView title;

  /**
   * A subclass must pass the views in this order. line is typed only as View, so any view would be
   * accepted there without a compile error.
   */
  protected FragmentClassProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView classTopChoose, View line, Banner mBanner,
      ViewPager2 mContent, TabLayout mTabLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classTopChoose = classTopChoose;
    this.line = line;
    this.mBanner = mBanner;
    this.mContent = mContent;
    this.mTabLayout = mTabLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentClassProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentClassProjectBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static FragmentClassProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False leaves it detached, while a non-null
    // root still supplies layout params.
    return (FragmentClassProjectBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_class_project, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentClassProjectBinding#inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static FragmentClassProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is returned detached with no container layout params.
    return (FragmentClassProjectBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_class_project, null, false, component);
  }

  @NonNull
  public static FragmentClassProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentClassProjectBinding#bind(View)
   */
  @Deprecated
  @NonNull
  public static FragmentClassProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClassProjectBinding)bind(component, view, R.layout.fragment_class_project);
  }
}
