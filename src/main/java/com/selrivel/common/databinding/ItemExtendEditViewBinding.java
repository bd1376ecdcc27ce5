/*
 * Binds the item_extend_edit_view layout: a ConstraintLayout root with two ImageViews, an
 * EditText, a TextView and a plain View found by id, plus the root itself exposed as constraint.
 * inflate builds the tree and hands it to bind. bind either returns all six references or throws,
 * naming the first child id it failed to find.
 */
package com.selrivel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.common.R;

public final class ItemExtendEditViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  /**
   * The same object as the root returned by getRoot, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final EditText input;

  @NonNull
  public final View line;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final ImageView more;

  /**
   * The private constructor takes the arguments in bind's lookup order, with constraint placed
   * right after clear, where bind derives it.
   */
  private ItemExtendEditViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clear,
      @NonNull ConstraintLayout constraint, @NonNull EditText input, @NonNull View line,
      @NonNull TextView mTitle, @NonNull ImageView more) {
    this.rootView = rootView;
    this.clear = clear;
    this.constraint = constraint;
    this.input = input;
    this.line = line;
    this.mTitle = mTitle;
    this.more = more;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params without adding it.
    // addView then attaches on request and fails if the parent is null.
    View root = inflater.inflate(R.layout.item_extend_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendEditViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // Taken from the root instead of looked up. The cast runs only after clear was found, so an
      // absent clear is reported before a wrong root type is.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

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

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The root is passed both as rootView and as constraint, which keeps the two fields
      // identical.
      return new ItemExtendEditViewBinding((ConstraintLayout) rootView, clear, constraint, input,
          line, mTitle, more);
    }
    // For example, with clear and input found but line absent, id holds R.id.line, and mTitle and
    // more are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
