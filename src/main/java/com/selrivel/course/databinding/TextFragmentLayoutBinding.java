/*
 * Declares the data-binding holder for text_fragment_layout, which exposes lessonWebview. It
 * extends ViewDataBinding and is abstract, so instances come from ViewDataBinding's
 * inflateInternal and bind, keyed by the layout id. The non-deprecated overloads forward to the
 * deprecated ones with DataBindingUtil's default component.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.course.R;
import com.selrivel.course.view.InnerWebView;

public abstract class TextFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final InnerWebView lessonWebview;

  /**
   * The first three arguments go straight to ViewDataBinding. Only the web view is stored here.
   */
  protected TextFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerWebView lessonWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonWebview = lessonWebview;
  }

  @NonNull
  public static TextFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the result is the same as
    // calling the four-argument overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal through attachToRoot
    // instead of a separate addView.
    return ViewDataBinding.<TextFragmentLayoutBinding>inflateInternal(inflater, R.layout.text_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TextFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attach to false, so the root gets no container layout
    // params.
    return ViewDataBinding.<TextFragmentLayoutBinding>inflateInternal(inflater, R.layout.text_fragment_layout, null, false, component);
  }

  public static TextFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding takes the component first and the layout id
    // last, and its result is cast to this type.
    return (TextFragmentLayoutBinding)bind(component, view, R.layout.text_fragment_layout);
  }
}
