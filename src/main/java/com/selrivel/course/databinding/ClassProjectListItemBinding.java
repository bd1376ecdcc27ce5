/*
 * Binds the class_project_list_item layout, a ConstraintLayout root with five TextViews and an
 * ImageLinearLayout from com.selrivel.common.customizeview, and exposes them all as final fields.
 * inflate creates the view unattached, adds it to the parent when asked, then hands it to bind.
 * bind looks up the six children in a fixed order: date, old price, people count, price, title,
 * imageLinearLayout. It builds the binding only after all six are found; otherwise it throws,
 * naming the first one that is absent.
 */
package com.selrivel.course.databinding;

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
import com.selrivel.course.R;

public final class ClassProjectListItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed ConstraintLayout because bind casts the root
   * to that type.
   */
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
   * Looked up under R.id.imageLinearLayout, and checked last in bind.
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
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and does not attach. If attachToParent is true and
    // parent is null, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.class_project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassProjectListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // For a layout that lacks only the price and title views, the block exits at the price check
    // with id set to R.id.class_project_list_item_price, so the exception names price, not title.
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

      // Reached only after all six lookups succeed; the cast requires a ConstraintLayout root.
      return new ClassProjectListItemBinding((ConstraintLayout) rootView, classProjectListItemDate,
          classProjectListItemOldPrice, classProjectListItemPeopleNum, classProjectListItemPrice,
          classProjectListItemTitle, imageLinearLayout);
    }
    // id here always holds the id from the last lookup attempted, the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
