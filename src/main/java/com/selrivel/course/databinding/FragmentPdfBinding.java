/*
 * Abstract data binding for the fragment_pdf layout, holding a PDFView and the RelativeLayout
 * named remotePdfRoot. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.fragment_pdf, adding DataBindingUtil's default component where none is passed. The
 * result is cast to this type on the assumption that the library maps this layout id to a
 * subclass.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.course.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentPdfBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout remotePdfRoot;

  /**
   * The PDFView and root layout are fixed for the binding's life, since both fields are final.
   */
  protected FragmentPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView, RelativeLayout remotePdfRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.remotePdfRoot = remotePdfRoot;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentPdfBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False returns it detached, with a non-null root
    // only lending layout params.
    return (FragmentPdfBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pdf,
        root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentPdfBinding#inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root comes back detached and without container layout params.
    return (FragmentPdfBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pdf,
        null, false, component);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentPdfBinding#bind(View)
   */
  @Deprecated
  @NonNull
  public static FragmentPdfBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPdfBinding)bind(component, view, R.layout.fragment_pdf);
  }
}
