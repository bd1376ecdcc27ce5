/*
 * Typed entry points to the binding of the fragment_activity_project layout. The inflate overloads
 * build the views and the binding together through ViewDataBinding.inflateInternal, while bind
 * wraps a view that has already been inflated. The overloads that take no component pass
 * DataBindingUtil's default component, and the ones that take a component are deprecated.
 */
package com.selrivel.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrivel.activity.R;

public abstract class FragmentActivityProjectBinding extends ViewDataBinding {
  protected FragmentActivityProjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentActivityProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityProjectBinding>inflateInternal(inflater, R.layout.fragment_activity_project, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is not attached to anything, and its root gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentActivityProjectBinding>inflateInternal(inflater, R.layout.fragment_activity_project, null, false, component);
  }

  public static FragmentActivityProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // This goes through the data binder mappers, and the mapper for this module rejects a root
    // whose tag is not layout/fragment_activity_project_0.
    return (FragmentActivityProjectBinding)bind(component, view, R.layout.fragment_activity_project);
  }
}
