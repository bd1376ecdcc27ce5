/*
 * Gives typed access to the image and text views of the layout_learn_project_callback layout.
 * inflate builds the tree, attaches it only when attachToParent is set, and hands the root to
 * bind, which finds the image and then the text by ID. If either view is absent, bind throws a
 * NullPointerException naming the missing resource ID.
 */
package com.selrivel.learn.databinding;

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

import com.selrivel.learn.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnProjectCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the call returns the layout's own root. Setting
    // attachToParent to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_learn_project_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnProjectCallbackBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path knows which ID was missing.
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

      // The root is cast here, so a root of another type throws ClassCastException after both
      // lookups succeed.
      return new LayoutLearnProjectCallbackBinding((ConstraintLayout) rootView, callbackIv,
          callbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
