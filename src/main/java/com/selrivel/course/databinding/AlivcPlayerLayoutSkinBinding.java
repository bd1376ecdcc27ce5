package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.selrivel.course.R;

/**
 * Binding for alivc_player_layout_skin: an AliyunVodPlayerView with a task RecyclerView and a
 * FrameLayout container.
 */
public abstract class AlivcPlayerLayoutSkinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout taskContainer;

  @NonNull
  public final RecyclerView taskRecycler;

  /**
   * This is the player view declared in the layout. Its lifecycle is handled by whoever owns this
   * binding.
   */
  @NonNull
  public final AliyunVodPlayerView videoView;

  protected AlivcPlayerLayoutSkinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout taskContainer, RecyclerView taskRecycler,
      AliyunVodPlayerView videoView) {
    // The local field count tells the base class how many observable fields it must watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.taskContainer = taskContainer;
    this.taskRecycler = taskRecycler;
    this.videoView = videoView;
  }

  @NonNull
  public static AlivcPlayerLayoutSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link AlivcPlayerLayoutSkinBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static AlivcPlayerLayoutSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<AlivcPlayerLayoutSkinBinding>inflateInternal(inflater, R.layout.alivc_player_layout_skin, root, attachToRoot, component);
  }

  @NonNull
  public static AlivcPlayerLayoutSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link AlivcPlayerLayoutSkinBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static AlivcPlayerLayoutSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached for the caller to add.
    return ViewDataBinding.<AlivcPlayerLayoutSkinBinding>inflateInternal(inflater, R.layout.alivc_player_layout_skin, null, false, component);
  }

  public static AlivcPlayerLayoutSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link AlivcPlayerLayoutSkinBinding#bind(View)} instead.
   */
  @Deprecated
  public static AlivcPlayerLayoutSkinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an alivc_player_layout_skin layout.
    return (AlivcPlayerLayoutSkinBinding)bind(component, view, R.layout.alivc_player_layout_skin);
  }
}
