/*
 * Declares the data-binding holder for the profile page layout: an avatar, a name label, a scan
 * label, a settings icon and fourteen ExtendView rows. The class is abstract, and its concrete
 * form is built by the library when inflateInternal or bind maps the layout. Every factory method
 * ends in one of those two library calls with this layout's id. The overloads without a component
 * fill in DataBindingUtil's default component before delegating to the deprecated forms that take
 * one.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.ExtendView;
import com.selrivel.mineinfo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Subclasses must pass the views in the constructor's parameter order, which follows field names,
 * not their position in the layout.
 */
public abstract class FragmentMineProjectBinding extends ViewDataBinding {
  @NonNull
  public final ExtendView mineProjectAddress;

  @NonNull
  public final CircleImageView mineProjectAvatar;

  @NonNull
  public final ExtendView mineProjectBkxx;

  @NonNull
  public final ExtendView mineProjectCall;

  @NonNull
  public final ExtendView mineProjectCoupon;

  @NonNull
  public final ExtendView mineProjectError;

  @NonNull
  public final ExtendView mineProjectGroupMessage;

  @NonNull
  public final ExtendView mineProjectGzh;

  @NonNull
  public final ExtendView mineProjectMineAccount;

  @NonNull
  public final ExtendView mineProjectMineOrder;

  @NonNull
  public final TextView mineProjectName;

  @NonNull
  public final ExtendView mineProjectNews;

  @NonNull
  public final ExtendView mineProjectPingOrder;

  @NonNull
  public final ExtendView mineProjectQuestions;

  @NonNull
  public final ExtendView mineProjectReceiveMoney;

  @NonNull
  public final TextView mineProjectSaoYiSao;

  @NonNull
  public final ImageView mineProjectSetting;

  @NonNull
  public final ExtendView mineProjectZlyj;

  /**
   * _localFieldCount is the number of observable fields this binding tracks, and the superclass
   * sizes its listener storage from it.
   */
  protected FragmentMineProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendView mineProjectAddress, CircleImageView mineProjectAvatar, ExtendView mineProjectBkxx,
      ExtendView mineProjectCall, ExtendView mineProjectCoupon, ExtendView mineProjectError,
      ExtendView mineProjectGroupMessage, ExtendView mineProjectGzh,
      ExtendView mineProjectMineAccount, ExtendView mineProjectMineOrder, TextView mineProjectName,
      ExtendView mineProjectNews, ExtendView mineProjectPingOrder, ExtendView mineProjectQuestions,
      ExtendView mineProjectReceiveMoney, TextView mineProjectSaoYiSao,
      ImageView mineProjectSetting, ExtendView mineProjectZlyj) {
    // The superclass has to receive the root and component before any view field is assigned,
    // because Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.mineProjectAddress = mineProjectAddress;
    this.mineProjectAvatar = mineProjectAvatar;
    this.mineProjectBkxx = mineProjectBkxx;
    this.mineProjectCall = mineProjectCall;
    this.mineProjectCoupon = mineProjectCoupon;
    this.mineProjectError = mineProjectError;
    this.mineProjectGroupMessage = mineProjectGroupMessage;
    this.mineProjectGzh = mineProjectGzh;
    this.mineProjectMineAccount = mineProjectMineAccount;
    this.mineProjectMineOrder = mineProjectMineOrder;
    this.mineProjectName = mineProjectName;
    this.mineProjectNews = mineProjectNews;
    this.mineProjectPingOrder = mineProjectPingOrder;
    this.mineProjectQuestions = mineProjectQuestions;
    this.mineProjectReceiveMoney = mineProjectReceiveMoney;
    this.mineProjectSaoYiSao = mineProjectSaoYiSao;
    this.mineProjectSetting = mineProjectSetting;
    this.mineProjectZlyj = mineProjectZlyj;
  }

  /**
   * Uses the default binding component, so callers that have no custom component don't need the
   * deprecated overload.
   */
  @NonNull
  public static FragmentMineProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object for it, cast to this type
    // through the explicit type argument.
    return ViewDataBinding.<FragmentMineProjectBinding>inflateInternal(inflater, R.layout.fragment_mine_project, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMineProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // This path never attaches the root to a container. The caller adds it later, for example by
    // returning it as a fragment's view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root comes back detached, with no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentMineProjectBinding>inflateInternal(inflater, R.layout.fragment_mine_project, null, false, component);
  }

  @NonNull
  public static FragmentMineProjectBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of creating one. view must be the root of the
    // profile page layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps the layout id to this binding's concrete type. bind
    // hands back the generic ViewDataBinding.
    return (FragmentMineProjectBinding)bind(component, view, R.layout.fragment_mine_project);
  }
}
