/*
 * Declares the data-binding holder for the notice list layout: a close icon, a banner row with a
 * detail label, and a swipe-to-refresh container wrapping a RecyclerView. The abstract type is
 * turned into a concrete instance by the library's inflateInternal or bind, keyed on this layout's
 * id. The overloads without a component supply the default one before calling the deprecated
 * forms.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivel.mineinfo.R;

public abstract class FragmentNoticeNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTvBg;

  /**
   * The refresh container and the list are separate fields, so refresh state and the adapter can
   * be handled on their own.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDetail;

  /**
   * Arguments arrive in field-name order. The subclass chooses which mapped slot feeds each one.
   */
  protected FragmentNoticeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llTvBg, SwipeRefreshLayout refresh, RecyclerView rv,
      TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llTvBg = llTvBg;
    this.refresh = refresh;
    this.rv = rv;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static FragmentNoticeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with DataBindingUtil's default component, so callers don't touch the deprecated
    // signature.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed to the library unchanged. When it is true, the root is added to
    // parent during inflation.
    return ViewDataBinding.<FragmentNoticeNewsBinding>inflateInternal(inflater, R.layout.fragment_notice_news, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNoticeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeNewsBinding>inflateInternal(inflater, R.layout.fragment_notice_news, null, false, component);
  }

  @NonNull
  public static FragmentNoticeNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this binding type. view must be
    // the root of that layout.
    return (FragmentNoticeNewsBinding)bind(component, view, R.layout.fragment_notice_news);
  }
}
