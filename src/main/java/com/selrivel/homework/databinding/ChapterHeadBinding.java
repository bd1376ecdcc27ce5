/*
 * Wraps the chapter_head layout: a ConstraintLayout root holding a content text, an image and a
 * name text. inflate creates the layout and passes its root to bind. bind looks up the three
 * children in a fixed order. It returns a binding only when all three are found, and otherwise
 * throws an error naming the first ID that was missing.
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

public final class ChapterHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterHeadContent;

  @NonNull
  public final ImageView chapterHeadImg;

  @NonNull
  public final TextView chapterHeadName;

  private ChapterHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chapterHeadContent,
      @NonNull ImageView chapterHeadImg, @NonNull TextView chapterHeadName) {
    this.rootView = rootView;
    this.chapterHeadContent = chapterHeadContent;
    this.chapterHeadImg = chapterHeadImg;
    this.chapterHeadName = chapterHeadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root that bind searches, and
    // parent still provides layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.chapter_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      // Lookups run in the order content, image, name, and each one sets id first. For example, if
      // both the image and the name are absent, only chapter_head_img is reported, because the
      // block exits at the first miss.
      id = R.id.chapter_head_content;
      TextView chapterHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (chapterHeadContent == null) {
        break missingId;
      }

      id = R.id.chapter_head_img;
      ImageView chapterHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (chapterHeadImg == null) {
        break missingId;
      }

      id = R.id.chapter_head_name;
      TextView chapterHeadName = ViewBindings.findChildViewById(rootView, id);
      if (chapterHeadName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ChapterHeadBinding((ConstraintLayout) rootView, chapterHeadContent, chapterHeadImg,
          chapterHeadName);
    }
    // Turns the saved ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
