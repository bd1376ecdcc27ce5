/*
 * Gives typed access to the two text views of the handout_cache_item layout. inflate builds the
 * tree unattached, adds it to the parent only when asked, and passes the root to bind, which finds
 * the content view and then the title by ID. A missing child ends in a NullPointerException naming
 * its resource ID, and a root that is not a ConstraintLayout fails at the cast.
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

public final class HandoutCacheItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseClassroomContent;

  @NonNull
  public final TextView courseClassroomTitle;

  private HandoutCacheItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseClassroomContent, @NonNull TextView courseClassroomTitle) {
    this.rootView = rootView;
    this.courseClassroomContent = courseClassroomContent;
    this.courseClassroomTitle = courseClassroomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoutCacheItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoutCacheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent. Attaching
    // happens explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.handout_cache_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandoutCacheItemBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error message can name whichever one was missing.
    int id;
    missingId: {
      id = R.id.course_classroom_content;
      TextView courseClassroomContent = ViewBindings.findChildViewById(rootView, id);
      if (courseClassroomContent == null) {
        break missingId;
      }

      id = R.id.course_classroom_title;
      TextView courseClassroomTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseClassroomTitle == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new HandoutCacheItemBinding((ConstraintLayout) rootView, courseClassroomContent,
          courseClassroomTitle);
    }
    // Resolves the int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
