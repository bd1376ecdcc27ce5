/*
 * Binds the view_guide_choose_class layout, a FrameLayout root holding a text view and an image
 * view. inflate builds the tree and passes its root to bind. bind finds chooseClassText and then
 * peopleReportArrow by id, and throws a NullPointerException naming the first id it cannot find.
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
 * 选择班级引导
 */
public final class ViewGuideChooseClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chooseClassText;

  /**
   * ViewGuidePeopleReportBinding looks up the same id for its own arrow. Each binding searches
   * only under its own root, so the shared id does not mix the two up.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets inflate return the FrameLayout root for bind. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.view_guide_choose_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideChooseClassBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be reported by name below.
    int id;
    // Example: if chooseClassText is missing, id is still R.id.choose_class_text when the block
    // breaks, so the message names that id and the arrow is never searched.
    missingId: {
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

      return new ViewGuideChooseClassBinding((FrameLayout) rootView, chooseClassText,
          peopleReportArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
