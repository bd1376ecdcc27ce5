/*
 * Gives typed access to the arrow image and two text views of the view_guide_live_project layout,
 * whose root is a FrameLayout. The inflate overloads build the view and pass its root to bind.
 * bind looks up the three children by R.id and constructs the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.learn.R;

public final class ViewGuideLiveProjectBinding implements ViewBinding {
  /**
   * The FrameLayout handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView liveCourseArrow;

  @NonNull
  public final TextView liveCourseFinish;

  @NonNull
  public final TextView liveCourseText;

  private ViewGuideLiveProjectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView liveCourseArrow, @NonNull TextView liveCourseFinish,
      @NonNull TextView liveCourseText) {
    this.rootView = rootView;
    this.liveCourseArrow = liveCourseArrow;
    this.liveCourseFinish = liveCourseFinish;
    this.liveCourseText = liveCourseText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideLiveProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideLiveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; with attachToParent true the addView below does the
    // attaching, and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_guide_live_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideLiveProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: with liveCourseFinish absent, the arrow lookup passes, id becomes
    // R.id.live_course_finish, and the break reports that ID.
    missingId: {
      id = R.id.live_course_arrow;
      ImageView liveCourseArrow = ViewBindings.findChildViewById(rootView, id);
      if (liveCourseArrow == null) {
        break missingId;
      }

      id = R.id.live_course_finish;
      TextView liveCourseFinish = ViewBindings.findChildViewById(rootView, id);
      if (liveCourseFinish == null) {
        break missingId;
      }

      id = R.id.live_course_text;
      TextView liveCourseText = ViewBindings.findChildViewById(rootView, id);
      if (liveCourseText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ViewGuideLiveProjectBinding((FrameLayout) rootView, liveCourseArrow,
          liveCourseFinish, liveCourseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
