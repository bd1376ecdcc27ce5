/*
 * Wraps the bottom_sheet_item layout, a ConstraintLayout root holding one TextView. inflate
 * creates the layout and passes its root to bind. bind finds the TextView by ID and either returns
 * a binding or throws an error that names the missing ID.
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

public final class BottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerSheetChoose;

  private BottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerSheetChoose) {
    this.rootView = rootView;
    this.answerSheetChoose = answerSheetChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while
    // still taking layout params from parent. Attaching is done separately afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // id is set before the lookup so that the error path can report which view was not found.
      id = R.id.answer_sheet_choose;
      TextView answerSheetChoose = ViewBindings.findChildViewById(rootView, id);
      if (answerSheetChoose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new BottomSheetItemBinding((ConstraintLayout) rootView, answerSheetChoose);
    }
    // getResourceName gives the full resource name, which makes the message point to the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
