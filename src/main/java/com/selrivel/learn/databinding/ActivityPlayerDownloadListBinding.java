/*
 * Declares the nine views of the activity_player_download_list layout: a RecyclerView, a
 * FrameLayout, a LinearLayout, a ProgressBar, a plain View and four TextViews. Instances come from
 * the static inflate or bind methods. Each resolves to inflateInternal or bind with
 * R.layout.activity_player_download_list and, when no component is given, uses
 * DataBindingUtil.getDefaultComponent().
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.learn.R;

public abstract class ActivityPlayerDownloadListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView alivcCacheVideoRecyclerView;

  @NonNull
  public final FrameLayout alivcFlCacheBottom;

  @NonNull
  public final LinearLayout alivcFlEditBottom;

  @NonNull
  public final TextView alivcNotCacheVideo;

  @NonNull
  public final ProgressBar alivcProgressBarHealthy;

  /**
   * alivcTitle is typed as plain View, so code that needs a specific widget must cast it.
   */
  @NonNull
  public final View alivcTitle;

  @NonNull
  public final TextView alivcTvAllSelected;

  @NonNull
  public final TextView alivcTvCacheSize;

  @NonNull
  public final TextView alivcTvDelete;

  /**
   * Parameters follow the field order; the four TextView parameters share a type, so swapping two
   * of them still compiles and silently exchanges the fields.
   */
  protected ActivityPlayerDownloadListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView alivcCacheVideoRecyclerView,
      FrameLayout alivcFlCacheBottom, LinearLayout alivcFlEditBottom, TextView alivcNotCacheVideo,
      ProgressBar alivcProgressBarHealthy, View alivcTitle, TextView alivcTvAllSelected,
      TextView alivcTvCacheSize, TextView alivcTvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alivcCacheVideoRecyclerView = alivcCacheVideoRecyclerView;
    this.alivcFlCacheBottom = alivcFlCacheBottom;
    this.alivcFlEditBottom = alivcFlEditBottom;
    this.alivcNotCacheVideo = alivcNotCacheVideo;
    this.alivcProgressBarHealthy = alivcProgressBarHealthy;
    this.alivcTitle = alivcTitle;
    this.alivcTvAllSelected = alivcTvAllSelected;
    this.alivcTvCacheSize = alivcTvCacheSize;
    this.alivcTvDelete = alivcTvDelete;
  }

  @NonNull
  public static ActivityPlayerDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false leaves it detached, with root only
    // supplying layout params.
    return ViewDataBinding.<ActivityPlayerDownloadListBinding>inflateInternal(inflater, R.layout.activity_player_download_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, not attached.
    return ViewDataBinding.<ActivityPlayerDownloadListBinding>inflateInternal(inflater, R.layout.activity_player_download_list, null, false, component);
  }

  public static ActivityPlayerDownloadListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerDownloadListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the base result cast to this type, so view is expected to hold
    // activity_player_download_list.
    return (ActivityPlayerDownloadListBinding)bind(component, view, R.layout.activity_player_download_list);
  }
}
