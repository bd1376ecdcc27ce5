/*
 * Binds the report_answer_type_item layout, a LinearLayout root with three text views. Inflating
 * passes the new root to bind. bind finds reportAnswerTypeItem1, 2 and 3 by id in that order and
 * throws a NullPointerException carrying the resource name of the first one not found.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.homework.R;

public final class ReportAnswerTypeItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot gives callers the root without a cast; the cast in bind
   * fails if the layout root is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportAnswerTypeItem1;

  @NonNull
  public final TextView reportAnswerTypeItem2;

  @NonNull
  public final TextView reportAnswerTypeItem3;

  private ReportAnswerTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportAnswerTypeItem1, @NonNull TextView reportAnswerTypeItem2,
      @NonNull TextView reportAnswerTypeItem3) {
    this.rootView = rootView;
    this.reportAnswerTypeItem1 = reportAnswerTypeItem1;
    this.reportAnswerTypeItem2 = reportAnswerTypeItem2;
    this.reportAnswerTypeItem3 = reportAnswerTypeItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAnswerTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAnswerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, not the parent. With
    // attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.report_answer_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAnswerTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be reported by name below.
    int id;
    // Leaving this block by break skips the return, so control reaches the code after it only with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.report_answer_type_item1;
      TextView reportAnswerTypeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (reportAnswerTypeItem1 == null) {
        break missingId;
      }

      id = R.id.report_answer_type_item2;
      TextView reportAnswerTypeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (reportAnswerTypeItem2 == null) {
        break missingId;
      }

      id = R.id.report_answer_type_item3;
      TextView reportAnswerTypeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (reportAnswerTypeItem3 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; any null jumps past this to the
      // throw.
      return new ReportAnswerTypeItemBinding((LinearLayout) rootView, reportAnswerTypeItem1,
          reportAnswerTypeItem2, reportAnswerTypeItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
