/*
 * Binds the item_extend_value_view layout: a ConstraintLayout root with a plain View and two
 * TextViews, each required by id. inflate builds the tree and passes it to bind. bind checks line,
 * then mTitle, then mValue, and either returns the binding or throws with the resource name of the
 * first missing id.
 */
package com.selrivel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.common.R;

public final class ItemExtendValueViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mValue;

  /**
   * Private, so instances only come from bind after all three lookups are non-null.
   */
  private ItemExtendValueViewBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView mTitle, @NonNull TextView mValue) {
    this.rootView = rootView;
    this.line = line;
    this.mTitle = mTitle;
    this.mValue = mValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the following addView attaches on request. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_extend_value_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendValueViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mValue;
      TextView mValue = ViewBindings.findChildViewById(rootView, id);
      if (mValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout;
      // this is checked only once all three children exist.
      return new ItemExtendValueViewBinding((ConstraintLayout) rootView, line, mTitle, mValue);
    }
    // For example, with line and mTitle found but mValue absent, id is R.id.mValue and the thrown
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
