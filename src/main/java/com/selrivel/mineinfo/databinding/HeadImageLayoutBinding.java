/*
 * Gives typed access to the head image layout: three image views inside a ConstraintLayout. Unlike
 * the other layout bindings, the constraintLayout field is the root itself, so it and getRoot
 * return the same object. inflate loads the layout and calls bind. bind looks up the three images
 * by id and throws on the first one missing.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.mineinfo.R;

public final class HeadImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, exposed publicly under the layout's own id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView headImageLeft;

  @NonNull
  public final ImageView headImageRight;

  private HeadImageLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static HeadImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.head_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadImageLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, falls through with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails here even if all
      // three images exist.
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

      // rootView is cast a second time for the private root field. Both fields end up holding the
      // same view.
      return new HeadImageLayoutBinding((ConstraintLayout) rootView, constraintLayout, headImage,
          headImageLeft, headImageRight);
    }
    // id holds whichever of the three image ids was tried last, and that is the one whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
