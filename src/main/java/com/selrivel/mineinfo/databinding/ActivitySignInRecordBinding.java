/*
 * Exposes the header, a SwipeRefreshLayout and the RecyclerView inside it for the
 * activity_sign_in_record layout as public final fields. The inflate overloads create the tree
 * from R.layout.activity_sign_in_record through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an existing view. Forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the view fields are set once by the protected
 * constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

public abstract class ActivitySignInRecordBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView signInRv;

  protected ActivitySignInRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle, SwipeRefreshLayout refresh, RecyclerView signInRv) {
    // The local field count is handed to ViewDataBinding before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.refresh = refresh;
    this.signInRv = signInRv;
  }

  @NonNull
  public static ActivitySignInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must stay activity_sign_in_record, or inflateInternal would build a tree
    // this type does not describe.
    return ViewDataBinding.<ActivitySignInRecordBinding>inflateInternal(inflater, R.layout.activity_sign_in_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so layout parameters for the root are not taken from any container.
    return ViewDataBinding.<ActivitySignInRecordBinding>inflateInternal(inflater, R.layout.activity_sign_in_record, null, false, component);
  }

  @NonNull
  public static ActivitySignInRecordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind pick the binding for view; the result is cast to this type.
    return (ActivitySignInRecordBinding)bind(component, view, R.layout.activity_sign_in_record);
  }
}
