/*
 * Binds the people_report_item layout to its content text, left image and number text, and exposes
 * the ConstraintLayout root itself as peopleReportItem. inflate creates the views and hands the
 * root to bind. bind finds the three children in field order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding has every field set.
 */
package com.selrivel.homework.databinding;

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

import com.selrivel.homework.R;

public final class PeopleReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root once for this field and again for
   * rootView.
   */
  @NonNull
  public final ConstraintLayout peopleReportItem;

  @NonNull
  public final TextView peopleReportItemContent;

  @NonNull
  public final ImageView peopleReportItemLeftImg;

  @NonNull
  public final TextView peopleReportItemNumber;

  private PeopleReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout peopleReportItem, @NonNull TextView peopleReportItemContent,
      @NonNull ImageView peopleReportItemLeftImg, @NonNull TextView peopleReportItemNumber) {
    this.rootView = rootView;
    this.peopleReportItem = peopleReportItem;
    this.peopleReportItemContent = peopleReportItemContent;
    this.peopleReportItemLeftImg = peopleReportItemLeftImg;
    this.peopleReportItemNumber = peopleReportItemNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root rather than the parent. When
    // attachToParent is true, the parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.people_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleReportItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be reported by name below.
    int id;
    missingId: {
      // The root becomes this field without any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before any child is searched.
      ConstraintLayout peopleReportItem = (ConstraintLayout) rootView;

      id = R.id.people_report_item_content;
      TextView peopleReportItemContent = ViewBindings.findChildViewById(rootView, id);
      if (peopleReportItemContent == null) {
        break missingId;
      }

      id = R.id.people_report_item_left_img;
      ImageView peopleReportItemLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (peopleReportItemLeftImg == null) {
        break missingId;
      }

      id = R.id.people_report_item_number;
      TextView peopleReportItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (peopleReportItemNumber == null) {
        break missingId;
      }

      return new PeopleReportItemBinding((ConstraintLayout) rootView, peopleReportItem,
          peopleReportItemContent, peopleReportItemLeftImg, peopleReportItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
