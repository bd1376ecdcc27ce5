/*
 * Holds typed references to a list item layout's ConstraintLayout root and its six required
 * children: five TextViews and an ImageLinearLayout. Callers either inflate the layout, optionally
 * adding it to a parent, or pass an existing root to bind. Both paths end in bind, which checks
 * the children in a fixed order and returns a holder only when every one is found.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.common.customizeview.ImageLinearLayout;
import com.selrivel.learn.R;

public final class ClassProjectListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classProjectListItemDate;

  @NonNull
  public final TextView classProjectListItemOldPrice;

  @NonNull
  public final TextView classProjectListItemPeopleNum;

  @NonNull
  public final TextView classProjectListItemPrice;

  @NonNull
  public final TextView classProjectListItemTitle;

  /**
   * A view with ID imageLinearLayout that is not an ImageLinearLayout makes bind throw
   * ClassCastException at the lookup, not the missing-view exception.
   */
  @NonNull
  public final ImageLinearLayout imageLinearLayout;

  private ClassProjectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classProjectListItemDate, @NonNull TextView classProjectListItemOldPrice,
      @NonNull TextView classProjectListItemPeopleNum, @NonNull TextView classProjectListItemPrice,
      @NonNull TextView classProjectListItemTitle,
      @NonNull ImageLinearLayout imageLinearLayout) {
    this.rootView = rootView;
    this.classProjectListItemDate = classProjectListItemDate;
    this.classProjectListItemOldPrice = classProjectListItemOldPrice;
    this.classProjectListItemPeopleNum = classProjectListItemPeopleNum;
    this.classProjectListItemPrice = classProjectListItemPrice;
    this.classProjectListItemTitle = classProjectListItemTitle;
    this.imageLinearLayout = imageLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens through the explicit addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.class_project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassProjectListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null leaves this block with id still naming
    // that view. The later lookups are skipped.
    missingId: {
      id = R.id.class_project_list_item_date;
      TextView classProjectListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (classProjectListItemDate == null) {
        break missingId;
      }

      id = R.id.class_project_list_item_old_price;
      TextView classProjectListItemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (classProjectListItemOldPrice == null) {
        break missingId;
      }

      id = R.id.class_project_list_item_people_num;
      TextView classProjectListItemPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (classProjectListItemPeopleNum == null) {
        break missingId;
      }

      id = R.id.class_project_list_item_price;
      TextView classProjectListItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (classProjectListItemPrice == null) {
        break missingId;
      }

      id = R.id.class_project_list_item_title;
      TextView classProjectListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (classProjectListItemTitle == null) {
        break missingId;
      }

      id = R.id.imageLinearLayout;
      ImageLinearLayout imageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLinearLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ClassProjectListItemBinding((ConstraintLayout) rootView, classProjectListItemDate,
          classProjectListItemOldPrice, classProjectListItemPeopleNum, classProjectListItemPrice,
          classProjectListItemTitle, imageLinearLayout);
    }
    // For instance, say date, old price, people number and price are found but the title is not.
    // The jump then happens with id equal to R.id.class_project_list_item_title, and
    // getResourceName turns it into a qualified name that ends the message. imageLinearLayout is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
