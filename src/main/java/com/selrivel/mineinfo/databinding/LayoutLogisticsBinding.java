/*
 * Exposes the views of the layout_logistics layout (a header, a RecyclerView and two TextViews) as
 * typed public fields of an Android Data Binding ViewDataBinding. The inflate overloads build a
 * new view tree from that layout resource, and the bind overloads wrap a tree that already exists.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * delegates to its component-taking counterpart. A concrete subclass locates the four views and
 * hands them to the protected constructor, which stores each one once in a final field.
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
import androidx.recyclerview.widget.RecyclerView;
import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class LayoutLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvExpressTitle;

  @NonNull
  public final TextView tvRAddress;

  /**
   * The subclass passes views it has already found in the inflated tree; _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  protected LayoutLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle,
      RecyclerView rv,
      TextView tvExpressTitle,
      TextView tvRAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.rv = rv;
    this.tvExpressTitle = tvExpressTitle;
    this.tvRAddress = tvRAddress;
  }

  @NonNull
  public static LayoutLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning, so with attachToRoot false the new
    // tree is not added to root.
    return ViewDataBinding.<LayoutLogisticsBinding>inflateInternal(inflater, R.layout.layout_logistics, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (no parent, attachToRoot false), so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<LayoutLogisticsBinding>inflateInternal(inflater, R.layout.layout_logistics, null, false, component);
  }

  public static LayoutLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_logistics tree, since the base bind
    // picks the binding class by this layout id.
    return (LayoutLogisticsBinding)bind(component, view, R.layout.layout_logistics);
  }
}
