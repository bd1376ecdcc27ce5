/*
 * Wraps the open_detail_item layout: its ConstraintLayout root plus three TextViews and one
 * ImageView, each held in a public final field. inflate creates the tree and delegates to bind,
 * which resolves every child by R.id before calling the private constructor, so a returned binding
 * never holds a null view. The first absent child causes a NullPointerException naming its
 * resource.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.learn.R;

public final class OpenDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openDetailBtn;

  @NonNull
  public final ImageView openDetailImgType;

  @NonNull
  public final TextView openDetailItemContent;

  @NonNull
  public final TextView openDetailState;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private OpenDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView openDetailBtn, @NonNull ImageView openDetailImgType,
      @NonNull TextView openDetailItemContent, @NonNull TextView openDetailState) {
    this.rootView = rootView;
    this.openDetailBtn = openDetailBtn;
    this.openDetailImgType = openDetailImgType;
    this.openDetailItemContent = openDetailItemContent;
    this.openDetailState = openDetailState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the parent contributes layout params only;
    // the addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.open_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If open_detail_img_type is the one missing, openDetailBtn is found first, id then holds
    // R.id.open_detail_img_type, and the break carries that value to the throw.
    missingId: {
      id = R.id.open_detail_btn;
      TextView openDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (openDetailBtn == null) {
        break missingId;
      }

      id = R.id.open_detail_img_type;
      ImageView openDetailImgType = ViewBindings.findChildViewById(rootView, id);
      if (openDetailImgType == null) {
        break missingId;
      }

      id = R.id.open_detail_item_content;
      TextView openDetailItemContent = ViewBindings.findChildViewById(rootView, id);
      if (openDetailItemContent == null) {
        break missingId;
      }

      id = R.id.open_detail_state;
      TextView openDetailState = ViewBindings.findChildViewById(rootView, id);
      if (openDetailState == null) {
        break missingId;
      }

      return new OpenDetailItemBinding((ConstraintLayout) rootView, openDetailBtn,
          openDetailImgType, openDetailItemContent, openDetailState);
    }
    // Converts the numeric ID into its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
