/*
 * Wraps one inflated head_cache_course layout, a LinearLayout root holding one required TextView.
 * inflate always ends in bind, which looks up that TextView by id and throws naming the id when it
 * is absent.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.course.R;

public final class HeadCacheCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacheCourseHeadTitle;

  private HeadCacheCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cacheCourseHeadTitle) {
    this.rootView = rootView;
    this.cacheCourseHeadTitle = cacheCourseHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCacheCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCacheCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the layout root itself is returned, then adds it to parent
    // by hand when asked. In that case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.head_cache_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCacheCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and reports its resource name.
    int id;
    missingId: {
      id = R.id.cache_course_head_title;
      TextView cacheCourseHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (cacheCourseHeadTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the passed root is not a LinearLayout.
      return new HeadCacheCourseBinding((LinearLayout) rootView, cacheCourseHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
