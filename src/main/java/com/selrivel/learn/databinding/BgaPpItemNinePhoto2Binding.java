/*
 * Wraps a layout's RelativeLayout root and three required children, an ImageView, a BGAImageView
 * and a TextView, as typed final fields. Both inflate overloads end in bind, which finds each
 * child and builds the holder only when all three are present, otherwise throwing with the missing
 * view's resource name.
 */
package com.selrivel.learn.databinding;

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

import com.selrivel.learn.R;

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

  @NonNull
  public static BgaPpItemNinePhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaPpItemNinePhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent supplies layout params without the inflater
    // adding the view, then addView attaches it only when asked. Passing attachToParent true with
    // a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bga_pp_item_nine_photo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaPpItemNinePhoto2Binding bind(@NonNull View rootView) {
    int id;
    // Any missing child jumps past the constructor to the throw below. Because id is set before
    // each lookup, it always holds the ID of the first view not found.
    missingId: {
      id = R.id.iv_item_nine_photo_flag;
      ImageView ivItemNinePhotoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNinePhotoFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_nine_photo_photo;
      BGAImageView ivItemNinePhotoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNinePhotoPhoto == null) {
        break missingId;
      }

      id = R.id.tv_expand_remain_mask;
      TextView tvExpandRemainMask = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandRemainMask == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new BgaPpItemNinePhoto2Binding((RelativeLayout) rootView, ivItemNinePhotoFlag,
          ivItemNinePhotoPhoto, tvExpandRemainMask);
    }
    // Example: if the flag and photo views are found but tv_expand_remain_mask is not, id is still
    // R.id.tv_expand_remain_mask, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
