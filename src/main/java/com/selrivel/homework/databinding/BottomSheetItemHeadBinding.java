/*
 * Wraps the bottom_sheet_item_head layout, a ConstraintLayout root with one TextView for the
 * title. inflate builds the layout and passes its root to bind. bind finds the title by ID, or
 * throws an error that names the missing ID.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.homework.R;

public final class BottomSheetItemHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerSheetTitle;

  private BottomSheetItemHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerSheetTitle) {
    this.rootView = rootView;
    this.answerSheetTitle = answerSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so the call returns the inflated root rather than parent.
    // That keeps bind looking inside the right view, and the later addView handles attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // Setting id before the search lets the failure branch name the view that could not be
      // found.
      id = R.id.answer_sheet_title;
      TextView answerSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerSheetTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new BottomSheetItemHeadBinding((ConstraintLayout) rootView, answerSheetTitle);
    }
    // The full resource name of the missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
