package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.selrivel.mineinfo.R;

/**
 * Binding for bga_pp_item_nine_photo2: a flag ImageView, a BGAImageView and the tvExpandRemainMask
 * TextView under a RelativeLayout root.
 */
public final class BgaPpItemNinePhoto2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemNinePhotoFlag;

  @NonNull
  public final BGAImageView ivItemNinePhotoPhoto;

  @NonNull
  public final TextView tvExpandRemainMask;

  private BgaPpItemNinePhoto2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemNinePhotoFlag, @NonNull BGAImageView ivItemNinePhotoPhoto,
      @NonNull TextView tvExpandRemainMask) {
    this.rootView = rootView;
    this.ivItemNinePhotoFlag = ivItemNinePhotoFlag;
    this.ivItemNinePhotoPhoto = ivItemNinePhotoPhoto;
    this.tvExpandRemainMask = tvExpandRemainMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and instantiates the binding object.
   *
   * @return The binding object instance.
   */
  @NonNull
  public static BgaPpItemNinePhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and instantiates the binding object.
   *
   * @param parent The {@code ViewGroup} used to resolve {@code LayoutParams} of the inflated
   * layout's root {@code View}.
   * @param attachToParent If {@code true}, the inflated view is attached to the {@code parent}.
   *
   * @return The binding object instance.
   */
  @NonNull
  public static BgaPpItemNinePhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bga_pp_item_nine_photo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new binding object.
   *
   * @param rootView The {@code View} to bind to.
   * @return The binding object instance.
   */
  @NonNull
  public static BgaPpItemNinePhoto2Binding bind(@NonNull View rootView) {
    int id;
    // Fails fast: the first lookup that returns null jumps past the constructor, with id still
    // holding that view's id.
    missingId: {
      id = R.id.iv_item_nine_photo_flag;
      ImageView ivItemNinePhotoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNinePhotoFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_nine_photo_photo;
      // The lookup is generic, so the declared type decides the cast. A view with this id that is
      // not a BGAImageView throws ClassCastException here.
      BGAImageView ivItemNinePhotoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNinePhotoPhoto == null) {
        break missingId;
      }

      id = R.id.tv_expand_remain_mask;
      TextView tvExpandRemainMask = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandRemainMask == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BgaPpItemNinePhoto2Binding((RelativeLayout) rootView, ivItemNinePhotoFlag,
          ivItemNinePhotoPhoto, tvExpandRemainMask);
    }
    // For example, a missing flag view yields "Missing required view with ID: " followed by a name
    // in package:id/entry form ending in iv_item_nine_photo_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
