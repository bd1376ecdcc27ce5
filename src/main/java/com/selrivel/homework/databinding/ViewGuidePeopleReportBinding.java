/*
 * Binds the view_guide_people_report layout, a FrameLayout root with an arrow image and a text
 * view. inflate builds the tree and passes the root to bind. bind finds peopleReportArrow before
 * peopleReportText and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.selrivel.homework.databinding;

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

import com.selrivel.homework.R;

/**
 * 人员报告引导
 */
public final class ViewGuidePeopleReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same id as the arrow in ViewGuideChooseClassBinding; the lookup runs only under this
   * binding's root.
   */
  @NonNull
  public final ImageView peopleReportArrow;

  @NonNull
  public final TextView peopleReportText;

  private ViewGuidePeopleReportBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView peopleReportArrow, @NonNull TextView peopleReportText) {
    this.rootView = rootView;
    this.peopleReportArrow = peopleReportArrow;
    this.peopleReportText = peopleReportText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuidePeopleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuidePeopleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so inflate returns the root for bind, not the parent. The parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide_people_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuidePeopleReportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be reported by name below.
    int id;
    missingId: {
      id = R.id.people_report_arrow;
      ImageView peopleReportArrow = ViewBindings.findChildViewById(rootView, id);
      if (peopleReportArrow == null) {
        break missingId;
      }

      id = R.id.people_report_text;
      TextView peopleReportText = ViewBindings.findChildViewById(rootView, id);
      if (peopleReportText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a wrong root type shows up as
      // ClassCastException only when both children exist.
      return new ViewGuidePeopleReportBinding((FrameLayout) rootView, peopleReportArrow,
          peopleReportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
