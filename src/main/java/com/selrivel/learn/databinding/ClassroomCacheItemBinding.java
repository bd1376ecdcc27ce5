/*
 * Holds typed references to a layout's ConstraintLayout root and eight required children: two
 * ImageViews, a nested ConstraintLayout, a ProgressBar and four TextViews. Callers inflate the
 * layout, optionally adding it to a parent, or hand an existing root to bind, and both paths end
 * in bind. bind looks up each child in turn and constructs the holder only when all are present.
 * Otherwise it throws with the first missing ID's resource name.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.learn.R;

public final class ClassroomCacheItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classroomCacheChoose;

  /**
   * A nested ConstraintLayout found beneath the root, separate from the root kept in rootView.
   */
  @NonNull
  public final ConstraintLayout classroomCacheCl;

  @NonNull
  public final ProgressBar classroomCacheItemProgress;

  @NonNull
  public final TextView classroomCacheItemProgressValue;

  @NonNull
  public final TextView classroomCacheItemState;

  @NonNull
  public final TextView classroomCacheItemTime;

  @NonNull
  public final TextView classroomCacheItemTitle;

  @NonNull
  public final ImageView imageView;

  private ClassroomCacheItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classroomCacheChoose, @NonNull ConstraintLayout classroomCacheCl,
      @NonNull ProgressBar classroomCacheItemProgress,
      @NonNull TextView classroomCacheItemProgressValue,
      @NonNull TextView classroomCacheItemState, @NonNull TextView classroomCacheItemTime,
      @NonNull TextView classroomCacheItemTitle, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.classroomCacheChoose = classroomCacheChoose;
    this.classroomCacheCl = classroomCacheCl;
    this.classroomCacheItemProgress = classroomCacheItemProgress;
    this.classroomCacheItemProgressValue = classroomCacheItemProgressValue;
    this.classroomCacheItemState = classroomCacheItemState;
    this.classroomCacheItemTime = classroomCacheItemTime;
    this.classroomCacheItemTitle = classroomCacheItemTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomCacheItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a standalone root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomCacheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below controls attachment. A null parent with
    // attachToParent true causes a NullPointerException there.
    View root = inflater.inflate(R.layout.classroom_cache_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomCacheItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call. id is updated before every
    // lookup, so at the break it identifies the view that was not found.
    missingId: {
      id = R.id.classroom_cache_choose;
      ImageView classroomCacheChoose = ViewBindings.findChildViewById(rootView, id);
      if (classroomCacheChoose == null) {
        break missingId;
      }

      id = R.id.classroom_cache_cl;
      ConstraintLayout classroomCacheCl = ViewBindings.findChildViewById(rootView, id);
      if (classroomCacheCl == null) {
        break missingId;
      }

      // If the view with this ID is not a ProgressBar, the assignment throws ClassCastException
      // instead of reaching the missing-view path. The same holds for every typed lookup here.
      id = R.id.classroom_cache_item_progress;
      ProgressBar classroomCacheItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (classroomCacheItemProgress == null) {
        break missingId;
      }

      id = R.id.classroom_cache_item_progress_value;
      TextView classroomCacheItemProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (classroomCacheItemProgressValue == null) {
        break missingId;
      }

      id = R.id.classroom_cache_item_state;
      TextView classroomCacheItemState = ViewBindings.findChildViewById(rootView, id);
      if (classroomCacheItemState == null) {
        break missingId;
      }

      id = R.id.classroom_cache_item_time;
      TextView classroomCacheItemTime = ViewBindings.findChildViewById(rootView, id);
      if (classroomCacheItemTime == null) {
        break missingId;
      }

      id = R.id.classroom_cache_item_title;
      TextView classroomCacheItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (classroomCacheItemTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ClassroomCacheItemBinding((ConstraintLayout) rootView, classroomCacheChoose,
          classroomCacheCl, classroomCacheItemProgress, classroomCacheItemProgressValue,
          classroomCacheItemState, classroomCacheItemTime, classroomCacheItemTitle, imageView);
    }
    // Example: if the first seven lookups succeed and only imageView is absent, id is
    // R.id.imageView at the jump, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
