/*
 * Exposes the header, a circular avatar, a code image and the name and time texts of the
 * activity_sao_picture layout as public final fields. The static inflate overloads build the tree
 * through ViewDataBinding.inflateInternal with R.layout.activity_sao_picture. The bind overloads
 * instead wrap a view that has already been inflated. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). A subclass supplies the located views through the
 * protected constructor.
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

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivitySaoPictureBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  @NonNull
  public final CircleImageView saoPictureAvatar;

  @NonNull
  public final ImageView saoPictureCode;

  @NonNull
  public final TextView saoPictureName;

  @NonNull
  public final TextView saoPictureTime;

  protected ActivitySaoPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle, CircleImageView saoPictureAvatar, ImageView saoPictureCode,
      TextView saoPictureName, TextView saoPictureTime) {
    // _localFieldCount goes to ViewDataBinding as the number of observed local fields;
    // ActivitySaoPictureBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.saoPictureAvatar = saoPictureAvatar;
    this.saoPictureCode = saoPictureCode;
    this.saoPictureName = saoPictureName;
    this.saoPictureTime = saoPictureTime;
  }

  @NonNull
  public static ActivitySaoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to root or only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaoPictureBinding>inflateInternal(inflater, R.layout.activity_sao_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root's layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ActivitySaoPictureBinding>inflateInternal(inflater, R.layout.activity_sao_picture, null, false, component);
  }

  @NonNull
  public static ActivitySaoPictureBinding bind(@NonNull View view) {
    // Takes a view already inflated from activity_sao_picture rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaoPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view, and the result is cast to
    // this type.
    return (ActivitySaoPictureBinding)bind(component, view, R.layout.activity_sao_picture);
  }
}
