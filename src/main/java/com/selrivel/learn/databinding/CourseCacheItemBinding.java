/*
 * Exposes a layout's ConstraintLayout root and four required TextViews as typed final fields.
 * Inflating goes through the three-argument inflate, which inflates, attaches on request and then
 * calls bind. bind checks each child in order and constructs the holder only when none is missing.
 * A missing child ends in a NullPointerException carrying that child's resource name.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.learn.R;

public final class CourseCacheItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseClassroomContent;

  @NonNull
  public final TextView courseClassroomNumber;

  @NonNull
  public final TextView courseClassroomSize;

  @NonNull
  public final TextView courseClassroomTitle;

  private CourseCacheItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseClassroomContent, @NonNull TextView courseClassroomNumber,
      @NonNull TextView courseClassroomSize, @NonNull TextView courseClassroomTitle) {
    this.rootView = rootView;
    this.courseClassroomContent = courseClassroomContent;
    this.courseClassroomNumber = courseClassroomNumber;
    this.courseClassroomSize = courseClassroomSize;
    this.courseClassroomTitle = courseClassroomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCacheItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCacheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout params while addView decides
    // attachment. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_cache_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCacheItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id naming that child, so lookups after it never run.
    missingId: {
      id = R.id.course_classroom_content;
      TextView courseClassroomContent = ViewBindings.findChildViewById(rootView, id);
      if (courseClassroomContent == null) {
        break missingId;
      }

      id = R.id.course_classroom_number;
      TextView courseClassroomNumber = ViewBindings.findChildViewById(rootView, id);
      if (courseClassroomNumber == null) {
        break missingId;
      }

      id = R.id.course_classroom_size;
      TextView courseClassroomSize = ViewBindings.findChildViewById(rootView, id);
      if (courseClassroomSize == null) {
        break missingId;
      }

      id = R.id.course_classroom_title;
      TextView courseClassroomTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseClassroomTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and must be one.
      return new CourseCacheItemBinding((ConstraintLayout) rootView, courseClassroomContent,
          courseClassroomNumber, courseClassroomSize, courseClassroomTitle);
    }
    // Example: if content and number are found but course_classroom_size is not, the title is
    // never looked up, and the message ends with the size view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
