/*
 * Gives typed access to one row of the logistics trace layout: a dot image, content and time text,
 * and plain views for the top and bottom connecting lines. The inflate overloads create the row
 * detached, optionally add it to a parent, and call bind. bind resolves the five ids in order and
 * builds the holder only if all are present; otherwise it throws with the missing view's resource
 * name.
 */
package com.selrivel.mineinfo.databinding;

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

import com.selrivel.mineinfo.R;

public final class ItemLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvTraceContent;

  @NonNull
  public final TextView tvTraceTime;

  /**
   * The two line views are plain Views because only their visibility or layout is used, not any
   * widget behaviour.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  private ItemLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull TextView tvTraceContent, @NonNull TextView tvTraceTime,
      @NonNull View viewBottomLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvTraceContent = tvTraceContent;
    this.tvTraceTime = tvTraceTime;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Row views created this way have no layout params until a container
    // adds them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached by the inflater. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsBinding bind(@NonNull View rootView) {
    // On the first missing view, falls through with its id for the error below.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are missing the error always names
      // the earliest one checked.
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_trace_content;
      TextView tvTraceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceContent == null) {
        break missingId;
      }

      id = R.id.tv_trace_time;
      TextView tvTraceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root is cast only after all five views are found. A wrong root type shows up as a cast
      // error here rather than as the missing-view exception.
      return new ItemLogisticsBinding((ConstraintLayout) rootView, ivDot, tvTraceContent,
          tvTraceTime, viewBottomLine, viewTopLine);
    }
    // For example, if only view_top_line is absent, every earlier check passes, id still holds
    // that line's id, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
