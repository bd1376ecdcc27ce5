/*
 * Gives typed access to the main screen layout: the FrameLayout named content and the
 * BottomNavigationBar. All its inflate and bind overloads reach ViewDataBinding with
 * R.layout.activity_main, and the short forms supply DataBindingUtil's default component.
 */
package com.selrivel.newbankao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.selrivel.newbankao.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * The field takes its name from the XML id mNavigationBar, prefix included.
   */
  @NonNull
  public final BottomNavigationBar mNavigationBar;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content,
      BottomNavigationBar mNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.mNavigationBar = mNavigationBar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. With false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the layout_ attributes of the XML root are
    // dropped.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinderMapperImpl accepts the view only with tag layout/activity_main_0 and throws
    // IllegalArgumentException for any other tag, so this cast receives an
    // ActivityMainBindingImpl.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
