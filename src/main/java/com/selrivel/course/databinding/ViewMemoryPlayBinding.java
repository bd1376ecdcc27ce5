/*
 * Gives typed access to the view_memory_play layout and exposes its video player view as
 * videoView. The inflate overloads that take no component fetch the default component from
 * DataBindingUtil and pass it on. The overloads that take a component hand this layout's id to
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated, in the same way.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.selrivel.course.R;

public abstract class ViewMemoryPlayBinding extends ViewDataBinding {
  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Keeps the player view passed in by the concrete subclass; the other arguments go straight to
   * ViewDataBinding.
   */
  protected ViewMemoryPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliyunVodPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ViewMemoryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMemoryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ViewMemoryPlayBinding>inflateInternal(inflater, R.layout.view_memory_play, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMemoryPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMemoryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated detached, so attachToRoot is fixed to false.
    return ViewDataBinding.<ViewMemoryPlayBinding>inflateInternal(inflater, R.layout.view_memory_play, null, false, component);
  }

  public static ViewMemoryPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMemoryPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMemoryPlayBinding)bind(component, view, R.layout.view_memory_play);
  }
}
