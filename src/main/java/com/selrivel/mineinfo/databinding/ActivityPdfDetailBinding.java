/*
 * Declares the binding type for activity_pdf_detail, holding a header, a PDFViewPager and a
 * RelativeLayout in final fields set once by the constructor. Its static inflate and bind
 * factories default the component through DataBindingUtil and defer to the base class with this
 * layout's id.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;
import es.voghdev.pdfviewpager.library.PDFViewPager;

public abstract class ActivityPdfDetailBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final PDFViewPager pdfViewPager;

  @NonNull
  public final RelativeLayout remotePdfRoot;

  /**
   * The parameter order headerTitle, pdfViewPager, remotePdfRoot must match the arguments passed
   * in.
   */
  protected ActivityPdfDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle,
      PDFViewPager pdfViewPager,
      RelativeLayout remotePdfRoot) {
    // The fields are assigned only after the base constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.pdfViewPager = pdfViewPager;
    this.remotePdfRoot = remotePdfRoot;
  }

  @NonNull
  public static ActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; otherwise root only shapes its layout
    // params.
    return ViewDataBinding.<ActivityPdfDetailBinding>inflateInternal(inflater, R.layout.activity_pdf_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the root is returned detached.
    return ViewDataBinding.<ActivityPdfDetailBinding>inflateInternal(inflater, R.layout.activity_pdf_detail, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static ActivityPdfDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the result of the base bind, cast to this type.
    return (ActivityPdfDetailBinding)bind(component, view, R.layout.activity_pdf_detail);
  }
}
