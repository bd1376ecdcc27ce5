/*
 * Gives typed, non-null access to the views of the mine_project_list_item layout. Either inflate
 * overload produces the root view and hands it to bind, or bind is called on a view inflated
 * elsewhere. bind resolves all six children by R.id and only then calls the private constructor,
 * which stores them in final fields. A missing child ends in a NullPointerException naming its
 * resource, and a root that is not a ConstraintLayout fails the cast with ClassCastException.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.common.customizeview.ImageLinearLayout;
import com.selrivel.learn.R;

public final class MineProjectListItemBinding implements ViewBinding {
  /**
   * Not looked up by ID: it is the view passed to bind, cast to ConstraintLayout, and it is what
   * getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageLinearLayout imageLinearLayout;

  @NonNull
  public final TextView mineProjectListItemDate;

  @NonNull
  public final ProgressBar mineProjectListItemProgress;

  @NonNull
  public final TextView mineProjectListItemProgressTag;

  @NonNull
  public final TextView mineProjectListItemProgressValue;

  @NonNull
  public final TextView mineProjectListItemTitle;

  /**
   * Private, so instances come only from bind after each view has been checked against null.
   */
  private MineProjectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageLinearLayout imageLinearLayout, @NonNull TextView mineProjectListItemDate,
      @NonNull ProgressBar mineProjectListItemProgress,
      @NonNull TextView mineProjectListItemProgressTag,
      @NonNull TextView mineProjectListItemProgressValue,
      @NonNull TextView mineProjectListItemTitle) {
    this.rootView = rootView;
    this.imageLinearLayout = imageLinearLayout;
    this.mineProjectListItemDate = mineProjectListItemDate;
    this.mineProjectListItemProgress = mineProjectListItemProgress;
    this.mineProjectListItemProgressTag = mineProjectListItemProgressTag;
    this.mineProjectListItemProgressValue = mineProjectListItemProgressValue;
    this.mineProjectListItemTitle = mineProjectListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the XML root's layout params are not applied and nothing is attached.
   */
  @NonNull
  public static MineProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params; attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.mine_project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineProjectListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the throw, with id still holding the ID just tried; for
    // example, if only the title is absent, five lookups pass and the message names
    // mine_project_list_item_title.
    missingId: {
      id = R.id.imageLinearLayout;
      ImageLinearLayout imageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLinearLayout == null) {
        break missingId;
      }

      id = R.id.mine_project_list_item_date;
      TextView mineProjectListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (mineProjectListItemDate == null) {
        break missingId;
      }

      id = R.id.mine_project_list_item_progress;
      ProgressBar mineProjectListItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (mineProjectListItemProgress == null) {
        break missingId;
      }

      id = R.id.mine_project_list_item_progress_tag;
      TextView mineProjectListItemProgressTag = ViewBindings.findChildViewById(rootView, id);
      if (mineProjectListItemProgressTag == null) {
        break missingId;
      }

      id = R.id.mine_project_list_item_progress_value;
      TextView mineProjectListItemProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (mineProjectListItemProgressValue == null) {
        break missingId;
      }

      id = R.id.mine_project_list_item_title;
      TextView mineProjectListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineProjectListItemTitle == null) {
        break missingId;
      }

      return new MineProjectListItemBinding((ConstraintLayout) rootView, imageLinearLayout,
          mineProjectListItemDate, mineProjectListItemProgress, mineProjectListItemProgressTag,
          mineProjectListItemProgressValue, mineProjectListItemTitle);
    }
    // getResourceName converts the numeric ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
