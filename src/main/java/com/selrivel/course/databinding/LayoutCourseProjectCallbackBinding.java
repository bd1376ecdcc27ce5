/*
 * Binds the course project callback layout, a ConstraintLayout root that holds one ImageView and
 * one TextView. Either inflate overload creates the root and passes it to bind. bind looks up
 * callbackIv and then callbackText by id and builds the holder, or throws naming the first id it
 * cannot find.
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

/**
 * 布局文件绑定 inflate
 */
public final class LayoutCourseProjectCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callbackIv;

  @NonNull
  public final TextView callbackText;

  private LayoutCourseProjectCallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callbackIv, @NonNull TextView callbackText) {
    this.rootView = rootView;
    this.callbackIv = callbackIv;
    this.callbackText = callbackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseProjectCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseProjectCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the returned view as the layout root rather than the parent.
    // Attaching happens on the next lines, which need a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_course_project_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseProjectCallbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.callback_iv;
      ImageView callbackIv = ViewBindings.findChildViewById(rootView, id);
      if (callbackIv == null) {
        break missingId;
      }

      id = R.id.callback_text;
      TextView callbackText = ViewBindings.findChildViewById(rootView, id);
      if (callbackText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new LayoutCourseProjectCallbackBinding((ConstraintLayout) rootView, callbackIv,
          callbackText);
    }
    // id is the last id tried. For example, if callback_iv was found but callback_text was not,
    // the message names callback_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
