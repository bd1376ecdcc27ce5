/*
 * Holds typed references to three ImageViews, named left, middle and right, inside the
 * do_homework_right_view layout, whose root must be a ConstraintLayout. The inflate overloads
 * build the tree and pass its root to bind, which finds each image by id in the order left,
 * middle, right and throws NullPointerException naming the first one that is missing.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.homework.R;

public final class DoHomeworkRightViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageMiddle;

  @NonNull
  public final ImageView imageRight;

  /**
   * Views are assigned by position, so callers of this private constructor must pass them in left,
   * middle, right order; bind is the only caller shown.
   */
  private DoHomeworkRightViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLeft, @NonNull ImageView imageMiddle, @NonNull ImageView imageRight) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageMiddle = imageMiddle;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoHomeworkRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoHomeworkRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, not the parent, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.do_homework_right_view, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoHomeworkRightViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id tracks the lookup in progress, so a null result breaks out with the
    // failing id kept. If both image_middle and image_right are missing, only image_middle is
    // reported because it is checked first.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_middle;
      ImageView imageMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imageMiddle == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // Reached only when all three images were found; the cast requires a ConstraintLayout root,
      // otherwise ClassCastException is thrown.
      return new DoHomeworkRightViewBinding((ConstraintLayout) rootView, imageLeft, imageMiddle,
          imageRight);
    }
    // getResourceName turns the failing id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
