/*
 * Binds view_guide_choose_class, a FrameLayout root holding a TextView and an ImageView. inflate
 * builds the root and may attach it to a parent, then bind looks up chooseClassText and
 * peopleReportArrow by id. bind returns a holder only when both are present, and otherwise throws
 * naming the first missing id.
 */
package com.selrivel.course.databinding;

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

import com.selrivel.course.R;

public final class ViewGuideChooseClassBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike most of the other bindings here, because the root is cast to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chooseClassText;

  @NonNull
  public final ImageView peopleReportArrow;

  private ViewGuideChooseClassBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chooseClassText, @NonNull ImageView peopleReportArrow) {
    this.rootView = rootView;
    this.chooseClassText = chooseClassText;
    this.peopleReportArrow = peopleReportArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideChooseClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind gets the layout root. Adding to the parent happens on the next
    // lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide_choose_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideChooseClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The text view is tried first, so if both children are missing the message names
      // choose_class_text.
      id = R.id.choose_class_text;
      TextView chooseClassText = ViewBindings.findChildViewById(rootView, id);
      if (chooseClassText == null) {
        break missingId;
      }

      id = R.id.people_report_arrow;
      ImageView peopleReportArrow = ViewBindings.findChildViewById(rootView, id);
      if (peopleReportArrow == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after both lookups, so a root of another type still
      // reaches this line before failing.
      return new ViewGuideChooseClassBinding((FrameLayout) rootView, chooseClassText,
          peopleReportArrow);
    }
    // id is the id that was not found. For example, with choose_class_text present and
    // people_report_arrow absent, the message names people_report_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
