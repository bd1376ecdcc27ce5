/*
 * Binds the four TextViews of the open_and_experience_course_list_item layout to final fields so
 * callers can set them without further lookups. The inflate overloads create the view tree and
 * pass its root to bind. bind finds each child by R.id and builds the binding through the private
 * constructor only when none is missing; otherwise it throws a NullPointerException with the
 * missing view's resource name.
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

import com.selrivel.learn.R;

public final class OpenAndExperienceCourseListItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot hands this exact instance back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openAndExperienceItemClassTime;

  @NonNull
  public final TextView openAndExperienceItemNumber;

  @NonNull
  public final TextView openAndExperienceItemPrice;

  @NonNull
  public final TextView openAndExperienceItemTitle;

  private OpenAndExperienceCourseListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView openAndExperienceItemClassTime,
      @NonNull TextView openAndExperienceItemNumber, @NonNull TextView openAndExperienceItemPrice,
      @NonNull TextView openAndExperienceItemTitle) {
    this.rootView = rootView;
    this.openAndExperienceItemClassTime = openAndExperienceItemClassTime;
    this.openAndExperienceItemNumber = openAndExperienceItemNumber;
    this.openAndExperienceItemPrice = openAndExperienceItemPrice;
    this.openAndExperienceItemTitle = openAndExperienceItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAndExperienceCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAndExperienceCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only provides layout params here; attaching is left to the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.open_and_experience_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAndExperienceCourseListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported:
    // with the price and title both missing, id is left at R.id.open_and_experience_item_price.
    missingId: {
      id = R.id.open_and_experience_item_class_time;
      TextView openAndExperienceItemClassTime = ViewBindings.findChildViewById(rootView, id);
      if (openAndExperienceItemClassTime == null) {
        break missingId;
      }

      id = R.id.open_and_experience_item_number;
      TextView openAndExperienceItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (openAndExperienceItemNumber == null) {
        break missingId;
      }

      id = R.id.open_and_experience_item_price;
      TextView openAndExperienceItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (openAndExperienceItemPrice == null) {
        break missingId;
      }

      id = R.id.open_and_experience_item_title;
      TextView openAndExperienceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (openAndExperienceItemTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new OpenAndExperienceCourseListItemBinding((ConstraintLayout) rootView,
          openAndExperienceItemClassTime, openAndExperienceItemNumber, openAndExperienceItemPrice,
          openAndExperienceItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
