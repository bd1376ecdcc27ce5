/*
 * Gives typed access to the seven required children of the living_course_list_item layout, whose
 * root is a ConstraintLayout. inflate builds the tree without attaching it, adds it to the parent
 * only when attachToParent is set, and passes the root to bind. bind finds each child by ID in
 * field order and constructs the instance only after all seven are found. The first missing child
 * raises a NullPointerException naming its resource ID.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.learn.R;

public final class LivingCourseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView liveCourseBtn;

  @NonNull
  public final TextView liveCourseEnd;

  /**
   * Typed as a plain View, so bind accepts a view of any class with this ID.
   */
  @NonNull
  public final View liveCourseLine;

  @NonNull
  public final TextView liveCourseStart;

  @NonNull
  public final TextView liveCourseState;

  @NonNull
  public final TextView liveCourseTitle;

  private LivingCourseListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView liveCourseBtn,
      @NonNull TextView liveCourseEnd, @NonNull View liveCourseLine,
      @NonNull TextView liveCourseStart, @NonNull TextView liveCourseState,
      @NonNull TextView liveCourseTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.liveCourseBtn = liveCourseBtn;
    this.liveCourseEnd = liveCourseEnd;
    this.liveCourseLine = liveCourseLine;
    this.liveCourseStart = liveCourseStart;
    this.liveCourseState = liveCourseState;
    this.liveCourseTitle = liveCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item's root instead of the parent. The parent
    // still provides layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.living_course_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingCourseListItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path reports the ID that failed; for example, it
    // reports live_course_end if the first two views were found.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.live_course_btn;
      TextView liveCourseBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveCourseBtn == null) {
        break missingId;
      }

      id = R.id.live_course_end;
      TextView liveCourseEnd = ViewBindings.findChildViewById(rootView, id);
      if (liveCourseEnd == null) {
        break missingId;
      }

      id = R.id.live_course_line;
      View liveCourseLine = ViewBindings.findChildViewById(rootView, id);
      if (liveCourseLine == null) {
        break missingId;
      }

      id = R.id.live_course_start;
      TextView liveCourseStart = ViewBindings.findChildViewById(rootView, id);
      if (liveCourseStart == null) {
        break missingId;
      }

      id = R.id.live_course_state;
      TextView liveCourseState = ViewBindings.findChildViewById(rootView, id);
      if (liveCourseState == null) {
        break missingId;
      }

      id = R.id.live_course_title;
      TextView liveCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveCourseTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, and the root cast throws ClassCastException
      // for any other root type.
      return new LivingCourseListItemBinding((ConstraintLayout) rootView, linearLayout,
          liveCourseBtn, liveCourseEnd, liveCourseLine, liveCourseStart, liveCourseState,
          liveCourseTitle);
    }
    // Builds the message from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
