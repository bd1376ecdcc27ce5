/*
 * Binds the views of one homework list item, a CardView root with a title, content text and two
 * images, without data binding. inflate always inflates detached, then optionally adds the root to
 * the parent, and passes it to bind. bind looks up each child by ID in turn and either builds the
 * holder or throws, naming the first ID it could not find.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.homework.R;

public final class HomeworkListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView exerciseListItemContent;

  @NonNull
  public final ImageView exerciseListItemImage;

  @NonNull
  public final ImageView exerciseListItemImageTag;

  @NonNull
  public final TextView exerciseListItemTitle;

  private HomeworkListItemBinding(@NonNull CardView rootView,
      @NonNull TextView exerciseListItemContent, @NonNull ImageView exerciseListItemImage,
      @NonNull ImageView exerciseListItemImageTag, @NonNull TextView exerciseListItemTitle) {
    this.rootView = rootView;
    this.exerciseListItemContent = exerciseListItemContent;
    this.exerciseListItemImage = exerciseListItemImage;
    this.exerciseListItemImageTag = exerciseListItemImageTag;
    this.exerciseListItemTitle = exerciseListItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the item gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static HomeworkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so inflate returns the item root itself rather than the
    // parent, and bind receives the CardView.
    View root = inflater.inflate(R.layout.homework_list_item, parent, false);
    // Adds the root only after inflating; if attachToParent is true and parent is null, this line
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on a break id holds the ID that was
    // missing. For example, if the image-tag view is absent, id is
    // R.id.exercise_list_item_image_tag.
    missingId: {
      id = R.id.exercise_list_item_content;
      TextView exerciseListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (exerciseListItemContent == null) {
        break missingId;
      }

      id = R.id.exercise_list_item_image;
      ImageView exerciseListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseListItemImage == null) {
        break missingId;
      }

      id = R.id.exercise_list_item_image_tag;
      ImageView exerciseListItemImageTag = ViewBindings.findChildViewById(rootView, id);
      if (exerciseListItemImageTag == null) {
        break missingId;
      }

      id = R.id.exercise_list_item_title;
      TextView exerciseListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseListItemTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if rootView
      // is not a CardView.
      return new HomeworkListItemBinding((CardView) rootView, exerciseListItemContent,
          exerciseListItemImage, exerciseListItemImageTag, exerciseListItemTitle);
    }
    // Resolves the ID to its full resource name in package:type/entry form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
