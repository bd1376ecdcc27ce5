/*
 * Binds layout_learn_project_callback, a ConstraintLayout root with an ImageView and a TextView.
 * It uses the same child ids, callback_iv and callback_text, as
 * LayoutCourseProjectCallbackBinding. inflate builds the root and hands it to bind, which resolves
 * both children in that order. A missing child ends in a NullPointerException naming its resource.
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

public final class LayoutLearnProjectCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callbackIv;

  @NonNull
  public final TextView callbackText;

  private LayoutLearnProjectCallbackBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutLearnProjectCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnProjectCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view happens separately, and that
    // step fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_learn_project_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnProjectCallbackBinding bind(@NonNull View rootView) {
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

      // The cast to ConstraintLayout happens after the lookups, so a wrong root type only surfaces
      // once both children have been found.
      return new LayoutLearnProjectCallbackBinding((ConstraintLayout) rootView, callbackIv,
          callbackText);
    }
    // The text is built from the resource's full name via getResourceName, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
