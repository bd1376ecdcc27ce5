/*
 * Binds the topic_choose_item layout: a LinearLayout root, exposed both as rootView and as
 * topicChooseItem, holding an image and two text views. inflate creates the tree and hands the
 * root to bind. bind takes the root as topicChooseItem, then finds the image, title and type
 * children by id in that order. It throws a NullPointerException naming the first missing id.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.homework.R;

public final class TopicChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, so listeners or state set through either field act on the one root
   * view.
   */
  @NonNull
  public final LinearLayout topicChooseItem;

  @NonNull
  public final ImageView topicChooseItemImage;

  @NonNull
  public final TextView topicChooseItemTitle;

  @NonNull
  public final TextView topicChooseItemType;

  private TopicChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topicChooseItem, @NonNull ImageView topicChooseItemImage,
      @NonNull TextView topicChooseItemTitle, @NonNull TextView topicChooseItemType) {
    this.rootView = rootView;
    this.topicChooseItem = topicChooseItem;
    this.topicChooseItemImage = topicChooseItemImage;
    this.topicChooseItemTitle = topicChooseItemTitle;
    this.topicChooseItemType = topicChooseItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root for bind. The parent is used for
    // layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.topic_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicChooseItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be reported by name below.
    int id;
    missingId: {
      // A cast with no lookup: a root of another type throws ClassCastException here, before any
      // child is searched.
      LinearLayout topicChooseItem = (LinearLayout) rootView;

      id = R.id.topic_choose_item_image;
      ImageView topicChooseItemImage = ViewBindings.findChildViewById(rootView, id);
      if (topicChooseItemImage == null) {
        break missingId;
      }

      id = R.id.topic_choose_item_title;
      TextView topicChooseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicChooseItemTitle == null) {
        break missingId;
      }

      id = R.id.topic_choose_item_type;
      TextView topicChooseItemType = ViewBindings.findChildViewById(rootView, id);
      if (topicChooseItemType == null) {
        break missingId;
      }

      // The root is cast twice, once for each of the two fields that hold it.
      return new TopicChooseItemBinding((LinearLayout) rootView, topicChooseItem,
          topicChooseItemImage, topicChooseItemTitle, topicChooseItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
