/*
 * Wraps one inflated course_detail_item layout, whose root is a ConstraintLayout, and holds direct
 * references to its six required child views so callers skip repeated lookups. Callers either
 * inflate the layout through one of the inflate overloads, which end in bind, or pass an already
 * inflated view to bind. bind looks up each child by id in a fixed order. It builds the instance
 * only when every child is found, and otherwise throws naming the first id that was absent.
 */
package com.selrivel.course.databinding;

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

import com.selrivel.course.R;

public final class CourseDetailItemBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to this type, so a root of any other type fails
   * with ClassCastException.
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
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, while a given parent still supplies layout params. When attachToParent is
    // true the root is added by hand, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.course_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports its resource name.
    int id;
    // Example: if course_detail_btn is found but course_detail_img_type is not, id still holds
    // R.id.course_detail_img_type at the break, so the message names that resource and the later
    // children are never looked up.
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

      return new CourseDetailItemBinding((ConstraintLayout) rootView, courseDetailBtn,
          courseDetailImgType, courseDetailItemContent, courseDetailLinear, courseDetailProgress,
          courseDetailTimeOrType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
