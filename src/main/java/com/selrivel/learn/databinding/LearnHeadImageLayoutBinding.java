/*
 * Gives typed access to the learn_head_image_layout views: the ConstraintLayout root and three
 * image views. bind casts the root first, then finds the center, left and right images by ID in
 * that order, and builds the instance only when all three exist. inflate creates the tree
 * unattached, adds it to the parent on request, and defers to bind.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.learn.R;

public final class LearnHeadImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a separate child, because bind passes the same cast root for
   * both this field and rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView headImageLeft;

  @NonNull
  public final ImageView headImageRight;

  private LearnHeadImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView headImage,
      @NonNull ImageView headImageLeft, @NonNull ImageView headImageRight) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.headImage = headImage;
    this.headImageLeft = headImageLeft;
    this.headImageRight = headImageRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnHeadImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnHeadImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than the parent, because attaching is left to the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.learn_head_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnHeadImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done here, since this field is the root. A root of another type fails with
      // ClassCastException here, before any child is searched.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.head_image_left;
      ImageView headImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (headImageLeft == null) {
        break missingId;
      }

      id = R.id.head_image_right;
      ImageView headImageRight = ViewBindings.findChildViewById(rootView, id);
      if (headImageRight == null) {
        break missingId;
      }

      return new LearnHeadImageLayoutBinding((ConstraintLayout) rootView, constraintLayout,
          headImage, headImageLeft, headImageRight);
    }
    // Reached after a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
