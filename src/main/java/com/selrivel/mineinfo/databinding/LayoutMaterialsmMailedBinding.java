/*
 * Gives typed access to the header and RecyclerView of the layout_materialsm_mailed layout through
 * an Android Data Binding ViewDataBinding. The inflate overloads create a fresh tree from that
 * resource, and the bind overloads attach to a tree that is already inflated. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the overload that
 * takes one. A concrete subclass finds the two views and passes them to the protected constructor,
 * which keeps them in final fields.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class LayoutMaterialsmMailedBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the base class watches.
   */
  protected LayoutMaterialsmMailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.rv = rv;
  }

  @NonNull
  public static LayoutMaterialsmMailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMaterialsmMailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<LayoutMaterialsmMailedBinding>inflateInternal(inflater, R.layout.layout_materialsm_mailed, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMaterialsmMailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMaterialsmMailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a parentless tree, so the caller must attach getRoot() itself.
    return ViewDataBinding.<LayoutMaterialsmMailedBinding>inflateInternal(inflater, R.layout.layout_materialsm_mailed, null, false, component);
  }

  public static LayoutMaterialsmMailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMaterialsmMailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_materialsm_mailed tree, because the
    // base bind resolves the binding class from this layout id.
    return (LayoutMaterialsmMailedBinding)bind(component, view, R.layout.layout_materialsm_mailed);
  }
}
