/*
 * Holds typed references to the image view and text view inside the chater_node_content layout,
 * whose root must be a ConstraintLayout. Both inflate overloads build the view tree and pass its
 * root to bind, which looks up each required child by resource id and throws as soon as one is
 * absent. Callers that already hold an inflated view can call bind directly and skip inflation.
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

public final class ChaterNodeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chapterContentImg;

  @NonNull
  public final TextView chapterContentName;

  private ChaterNodeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chapterContentImg, @NonNull TextView chapterContentName) {
    this.rootView = rootView;
    this.chapterContentImg = chapterContentImg;
    this.chapterContentName = chapterContentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaterNodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaterNodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when a parent is given lets the parent supply only
    // layout params, and makes LayoutInflater return the layout's own root rather than the parent,
    // so bind always receives the view this binding expects.
    View root = inflater.inflate(R.layout.chater_node_content, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaterNodeContentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that could not be
    // found, so the exception names the first missing view. Lookups run image first, then name, so
    // if both are missing only the image id is reported.
    missingId: {
      id = R.id.chapter_content_img;
      ImageView chapterContentImg = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentImg == null) {
        break missingId;
      }

      id = R.id.chapter_content_name;
      TextView chapterContentName = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ChaterNodeContentBinding((ConstraintLayout) rootView, chapterContentImg,
          chapterContentName);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
