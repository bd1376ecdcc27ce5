/*
 * Inflates the head image layout, finds its three image children by id, and exposes them as fields
 * next to the root. Both inflate overloads end in bind, which does every lookup once, so callers
 * read fields afterwards instead of searching the tree. If any of the three children is absent,
 * bind throws a NullPointerException that names that child's resource.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.course.R;

public final class HeadImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below so that root is the layout's own top view when it reaches bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.head_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadImageLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout view = (ConstraintLayout) rootView;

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

      return new HeadImageLayoutBinding((ConstraintLayout) rootView, view, headImage, headImageLeft,
          headImageRight);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, if
    // head_image is found but head_image_left is not, the message names head_image_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
