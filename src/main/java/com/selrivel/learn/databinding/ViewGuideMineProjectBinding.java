/*
 * Binds the view_guide_mine_project layout, a FrameLayout root holding an ImageView and two
 * TextViews, to final fields. Both inflate overloads end in bind, which finds each child by R.id
 * in declaration order. bind builds the binding through the private constructor only when none is
 * null; the first missing view leads to a NullPointerException carrying its resource name.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.learn.R;

public final class ViewGuideMineProjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mineProjectArrow;

  @NonNull
  public final TextView mineProjectFinish;

  @NonNull
  public final TextView mineProjectText;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private ViewGuideMineProjectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mineProjectArrow, @NonNull TextView mineProjectFinish,
      @NonNull TextView mineProjectText) {
    this.rootView = rootView;
    this.mineProjectArrow = mineProjectArrow;
    this.mineProjectFinish = mineProjectFinish;
    this.mineProjectText = mineProjectText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideMineProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the XML root's layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideMineProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_mine_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideMineProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If both mineProjectFinish and mineProjectText are missing, the break after the finish lookup
    // fires first, so only R.id.mine_project_finish is named.
    missingId: {
      id = R.id.mine_project_arrow;
      ImageView mineProjectArrow = ViewBindings.findChildViewById(rootView, id);
      if (mineProjectArrow == null) {
        break missingId;
      }

      id = R.id.mine_project_finish;
      TextView mineProjectFinish = ViewBindings.findChildViewById(rootView, id);
      if (mineProjectFinish == null) {
        break missingId;
      }

      id = R.id.mine_project_text;
      TextView mineProjectText = ViewBindings.findChildViewById(rootView, id);
      if (mineProjectText == null) {
        break missingId;
      }

      return new ViewGuideMineProjectBinding((FrameLayout) rootView, mineProjectArrow,
          mineProjectFinish, mineProjectText);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
