/*
 * Gives typed access to four views of mine_gzh_layout, a HeaderViewLayout, an ImageView and two
 * TextViews, through the data binding library. The inflate overloads either take a parent with an
 * attach flag or inflate detached, and bind wraps an existing view. Each public overload passes
 * DataBindingUtil's default component to a component-taking variant. The protected constructor
 * stores the views, and the concrete class pulls them from its mapped bindings array.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class MineGzhLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView mineGzhTime;

  @NonNull
  public final TextView textView5;

  protected MineGzhLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle, ImageView imageView, TextView mineGzhTime, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.imageView = imageView;
    this.mineGzhTime = mineGzhTime;
    this.textView5 = textView5;
  }

  @NonNull
  public static MineGzhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineGzhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_gzh_layout and creates its binding; root and
    // attachToRoot pass through unchanged.
    return ViewDataBinding.<MineGzhLayoutBinding>inflateInternal(inflater, R.layout.mine_gzh_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MineGzhLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineGzhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the caller places the root view and sets its layout
    // params.
    return ViewDataBinding.<MineGzhLayoutBinding>inflateInternal(inflater, R.layout.mine_gzh_layout, null, false, component);
  }

  public static MineGzhLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineGzhLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the gzh layout id; view must be that layout's root for the cast to
    // succeed.
    return (MineGzhLayoutBinding)bind(component, view, R.layout.mine_gzh_layout);
  }
}
