/*
 * Holds direct references to the two child views of the layout_homework_callback layout, an image
 * and a text, under a ConstraintLayout root. Both inflate overloads lead into bind, which looks up
 * each child by id once. If the layout lacks one, bind fails at once with that id's resource name.
 * After that, callers use the public fields without further findViewById calls.
 */
package com.selrivel.homework.databinding;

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

import com.selrivel.homework.R;

/**
 * 作业回调
 */
public final class LayoutHomeworkCallbackBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind sets it by casting the inflated root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callbackIv;

  @NonNull
  public final TextView callbackText;

  private LayoutHomeworkCallbackBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutHomeworkCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeworkCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params from it. attachToRoot stays
    // false so inflate returns the root itself rather than the parent, and the add happens below
    // only when asked.
    View root = inflater.inflate(R.layout.layout_homework_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeworkCallbackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be reported by name below.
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

      return new LayoutHomeworkCallbackBinding((ConstraintLayout) rootView, callbackIv,
          callbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
