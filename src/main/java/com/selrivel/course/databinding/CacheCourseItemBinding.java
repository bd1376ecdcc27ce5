/*
 * Binds the cache_course_item layout, a ConstraintLayout root with one ImageView and two
 * TextViews, and exposes them as final fields. Each inflate call inflates the layout and then runs
 * bind. bind checks the three children in a fixed order (choose, size, title) before it builds the
 * object, so a returned binding always has all three fields set.
 */
package com.selrivel.course.databinding;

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

import com.selrivel.course.R;

public final class CacheCourseItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to ConstraintLayout once every child has
   * been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cacheCourseItemChoose;

  @NonNull
  public final TextView cacheCourseItemSize;

  @NonNull
  public final TextView cacheCourseItemTitle;

  private CacheCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cacheCourseItemChoose, @NonNull TextView cacheCourseItemSize,
      @NonNull TextView cacheCourseItemTitle) {
    this.rootView = rootView;
    this.cacheCourseItemChoose = cacheCourseItemChoose;
    this.cacheCourseItemSize = cacheCourseItemSize;
    this.cacheCourseItemTitle = cacheCourseItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CacheCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CacheCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching happens once, through addView,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cache_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CacheCourseItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // If size is missing, for example, the block exits with id equal to
    // R.id.cache_course_item_size, and title is never looked up.
    missingId: {
      id = R.id.cache_course_item_choose;
      ImageView cacheCourseItemChoose = ViewBindings.findChildViewById(rootView, id);
      if (cacheCourseItemChoose == null) {
        break missingId;
      }

      id = R.id.cache_course_item_size;
      TextView cacheCourseItemSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheCourseItemSize == null) {
        break missingId;
      }

      id = R.id.cache_course_item_title;
      TextView cacheCourseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cacheCourseItemTitle == null) {
        break missingId;
      }

      return new CacheCourseItemBinding((ConstraintLayout) rootView, cacheCourseItemChoose,
          cacheCourseItemSize, cacheCourseItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, not as
    // a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
