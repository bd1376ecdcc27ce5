/*
 * Gives typed access to the views of the course_detail_item layout, a ConstraintLayout root with
 * six required children. The inflate overloads build the view tree from the layout resource,
 * attach it to a parent only when asked, and pass the root to bind. bind looks up each child by ID
 * in a fixed order and builds the instance only once all six are found. The first child that is
 * absent stops it with a NullPointerException naming that ID, and a root that is not a
 * ConstraintLayout fails at the cast in bind.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.learn.R;

public final class CourseDetailItemBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept as the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseDetailBtn;

  @NonNull
  public final ImageView courseDetailImgType;

  @NonNull
  public final TextView courseDetailItemContent;

  @NonNull
  public final LinearLayout courseDetailLinear;

  @NonNull
  public final TextView courseDetailProgress;

  @NonNull
  public final TextView courseDetailTimeOrType;

  private CourseDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseDetailBtn, @NonNull ImageView courseDetailImgType,
      @NonNull TextView courseDetailItemContent, @NonNull LinearLayout courseDetailLinear,
      @NonNull TextView courseDetailProgress, @NonNull TextView courseDetailTimeOrType) {
    this.rootView = rootView;
    this.courseDetailBtn = courseDetailBtn;
    this.courseDetailImgType = courseDetailImgType;
    this.courseDetailItemContent = courseDetailItemContent;
    this.courseDetailLinear = courseDetailLinear;
    this.courseDetailProgress = courseDetailProgress;
    this.courseDetailTimeOrType = courseDetailTimeOrType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root rather than the
    // parent. The parent only supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.course_detail_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the message names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.course_detail_btn;
      TextView courseDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailBtn == null) {
        break missingId;
      }

      id = R.id.course_detail_img_type;
      ImageView courseDetailImgType = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailImgType == null) {
        break missingId;
      }

      id = R.id.course_detail_item_content;
      TextView courseDetailItemContent = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailItemContent == null) {
        break missingId;
      }

      id = R.id.course_detail_linear;
      LinearLayout courseDetailLinear = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLinear == null) {
        break missingId;
      }

      id = R.id.course_detail_progress;
      TextView courseDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailProgress == null) {
        break missingId;
      }

      id = R.id.course_detail_time_or_type;
      TextView courseDetailTimeOrType = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTimeOrType == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. Any null breaks out of the labeled
      // block to the throw instead.
      return new CourseDetailItemBinding((ConstraintLayout) rootView, courseDetailBtn,
          courseDetailImgType, courseDetailItemContent, courseDetailLinear, courseDetailProgress,
          courseDetailTimeOrType);
    }
    // Turns the int ID into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
