/*
 * Wraps the chapter_node_title layout: a ConstraintLayout root with two images and a title text.
 * inflate builds the layout and passes its root to bind. bind looks up the three children in a set
 * order, returns a binding when all are found, and otherwise throws an error naming the first
 * missing ID.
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

public final class ChapterNodeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chapterTitleIv;

  @NonNull
  public final ImageView chapterTitleStart;

  @NonNull
  public final TextView chapterTitleTitle;

  private ChapterNodeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chapterTitleIv, @NonNull ImageView chapterTitleStart,
      @NonNull TextView chapterTitleTitle) {
    this.rootView = rootView;
    this.chapterTitleIv = chapterTitleIv;
    this.chapterTitleStart = chapterTitleStart;
    this.chapterTitleTitle = chapterTitleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterNodeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterNodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs.
    // Attaching to parent is a separate step, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chapter_node_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterNodeTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // The search order is chapter_title_iv, then chapter_title_start, then chapter_title_title.
      // If only the last is absent, the first two succeed and id then holds chapter_title_title
      // when the block is exited.
      id = R.id.chapter_title_iv;
      ImageView chapterTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleIv == null) {
        break missingId;
      }

      id = R.id.chapter_title_start;
      ImageView chapterTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleStart == null) {
        break missingId;
      }

      id = R.id.chapter_title_title;
      TextView chapterTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleTitle == null) {
        break missingId;
      }

      // Every child has been found by this point; the cast still requires the root to be a
      // ConstraintLayout.
      return new ChapterNodeTitleBinding((ConstraintLayout) rootView, chapterTitleIv,
          chapterTitleStart, chapterTitleTitle);
    }
    // getResourceName turns the saved ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
