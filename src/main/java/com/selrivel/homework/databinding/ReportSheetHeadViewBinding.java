/*
 * Binds the report_sheet_head_view layout, a ConstraintLayout root with one text view, textView12.
 * inflate builds the tree and passes the root to bind. bind finds that one child and throws a
 * NullPointerException with its resource name if it is absent.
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

public final class ReportSheetHeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView12;

  private ReportSheetHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSheetHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportSheetHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false so the root comes back directly
    // for bind. attachToParent cannot be true with a null parent.
    View root = inflater.inflate(R.layout.report_sheet_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportSheetHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be reported by name below.
    int id;
    // With a single lookup, a failure message can only name R.id.textView12.
    missingId: {
      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after textView12 has been found.
      return new ReportSheetHeadViewBinding((ConstraintLayout) rootView, textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
