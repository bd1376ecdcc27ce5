/*
 * Holds the views of the view_guide_open_live_project layout: its FrameLayout root, an ImageView
 * and two TextViews in public final fields. inflate creates the tree and calls bind. bind resolves
 * each child by R.id, returns a binding only when all three exist, and otherwise throws a
 * NullPointerException naming the missing one. The root cast fails with ClassCastException if the
 * layout's root is not a FrameLayout.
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

public final class ViewGuideOpenLiveProjectBinding implements ViewBinding {
  /**
   * The exact root passed to bind; getRoot returns this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView openLiveArrow;

  @NonNull
  public final TextView openLiveCourseFinish;

  @NonNull
  public final TextView openLiveText;

  private ViewGuideOpenLiveProjectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView openLiveArrow, @NonNull TextView openLiveCourseFinish,
      @NonNull TextView openLiveText) {
    this.rootView = rootView;
    this.openLiveArrow = openLiveArrow;
    this.openLiveCourseFinish = openLiveCourseFinish;
    this.openLiveText = openLiveText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideOpenLiveProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideOpenLiveProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater; passing true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_guide_open_live_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideOpenLiveProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: with only openLiveText missing, the first two lookups succeed, id ends as
    // R.id.open_live_text, and that ID reaches the throw.
    missingId: {
      id = R.id.open_live_arrow;
      ImageView openLiveArrow = ViewBindings.findChildViewById(rootView, id);
      if (openLiveArrow == null) {
        break missingId;
      }

      id = R.id.open_live_course_finish;
      TextView openLiveCourseFinish = ViewBindings.findChildViewById(rootView, id);
      if (openLiveCourseFinish == null) {
        break missingId;
      }

      id = R.id.open_live_text;
      TextView openLiveText = ViewBindings.findChildViewById(rootView, id);
      if (openLiveText == null) {
        break missingId;
      }

      return new ViewGuideOpenLiveProjectBinding((FrameLayout) rootView, openLiveArrow,
          openLiveCourseFinish, openLiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
