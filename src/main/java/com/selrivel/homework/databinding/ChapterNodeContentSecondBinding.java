/*
 * Wraps the chapter_node_content_second layout: a ConstraintLayout root with an image and a title
 * text. inflate creates the layout and passes its root to bind. bind finds both children by ID in
 * order, and either returns the binding or throws an error naming the first ID that was not found.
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

public final class ChapterNodeContentSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chapterContentSecondIv;

  @NonNull
  public final TextView chapterContentSecondTitle;

  private ChapterNodeContentSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chapterContentSecondIv, @NonNull TextView chapterContentSecondTitle) {
    this.rootView = rootView;
    this.chapterContentSecondIv = chapterContentSecondIv;
    this.chapterContentSecondTitle = chapterContentSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterNodeContentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterNodeContentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the call returns the inflated root, not parent, so bind searches the
    // right view. Attaching is done by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.chapter_node_content_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterNodeContentSecondBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // The image is looked up before the title; because id is updated before each lookup, a miss
      // on either one leaves its own ID for the error message.
      id = R.id.chapter_content_second_iv;
      ImageView chapterContentSecondIv = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentSecondIv == null) {
        break missingId;
      }

      id = R.id.chapter_content_second_title;
      TextView chapterContentSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentSecondTitle == null) {
        break missingId;
      }

      // Only reached once both children exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ChapterNodeContentSecondBinding((ConstraintLayout) rootView, chapterContentSecondIv,
          chapterContentSecondTitle);
    }
    // The message carries the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
