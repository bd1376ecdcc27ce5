/*
 * Binds the item_extend_view layout: a ConstraintLayout root exposed both by getRoot and as
 * constraint, plus a plain View, two ImageViews and two TextViews found by id. inflate builds the
 * tree and calls bind. bind casts the root first, then checks line, mExtend, mIcon, mTitle and
 * mValue in order, throwing with the first missing id's resource name.
 */
package com.selrivel.common.databinding;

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

import com.selrivel.common.R;

public final class ItemExtendViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView mExtend;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView mValue;

  /**
   * Private, and the argument order follows bind's order, where constraint comes first because
   * bind derives it before any lookup.
   */
  private ItemExtendViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull View line, @NonNull ImageView mExtend,
      @NonNull ImageView mIcon, @NonNull TextView mTitle, @NonNull TextView mValue) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.line = line;
    this.mExtend = mExtend;
    this.mIcon = mIcon;
    this.mTitle = mTitle;
    this.mValue = mValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below attaches and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_extend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Unlike the child lookups, this cast runs first. A root that is not a ConstraintLayout
      // throws ClassCastException at once, before any missing child could be reported.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mExtend;
      ImageView mExtend = ViewBindings.findChildViewById(rootView, id);
      if (mExtend == null) {
        break missingId;
      }

      id = R.id.mIcon;
      ImageView mIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIcon == null) {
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

      // rootView is passed both as the root and as constraint, so the two fields stay identical.
      return new ItemExtendViewBinding((ConstraintLayout) rootView, constraint, line, mExtend, mIcon,
          mTitle, mValue);
    }
    // For example, with line and mExtend present but mIcon absent, id holds R.id.mIcon, and mTitle
    // and mValue go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
