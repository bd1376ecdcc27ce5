/*
 * Binds the comment_list_item layout, a ConstraintLayout root holding a CircleImageView avatar and
 * three TextViews for content, date and name. Every inflate call goes through bind, which finds
 * all four children before it constructs the binding, so each field of a returned object is
 * non-null. A missing child ends bind with a NullPointerException that carries the child's
 * resource name.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.course.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from the hdodenhof circleimageview library, so bind's generic lookup is
   * typed to that class.
   */
  @NonNull
  public final CircleImageView commentListAvatar;

  @NonNull
  public final TextView commentListContent;

  @NonNull
  public final TextView commentListDate;

  @NonNull
  public final TextView commentListName;

  private CommentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView commentListAvatar, @NonNull TextView commentListContent,
      @NonNull TextView commentListDate, @NonNull TextView commentListName) {
    this.rootView = rootView;
    this.commentListAvatar = commentListAvatar;
    this.commentListContent = commentListContent;
    this.commentListDate = commentListDate;
    this.commentListName = commentListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookup order is avatar, content, date, name. If both date and name are missing, the
    // exception names comment_list_date.
    missingId: {
      id = R.id.comment_list_avatar;
      CircleImageView commentListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentListAvatar == null) {
        break missingId;
      }

      id = R.id.comment_list_content;
      TextView commentListContent = ViewBindings.findChildViewById(rootView, id);
      if (commentListContent == null) {
        break missingId;
      }

      id = R.id.comment_list_date;
      TextView commentListDate = ViewBindings.findChildViewById(rootView, id);
      if (commentListDate == null) {
        break missingId;
      }

      id = R.id.comment_list_name;
      TextView commentListName = ViewBindings.findChildViewById(rootView, id);
      if (commentListName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found.
      return new CommentListItemBinding((ConstraintLayout) rootView, commentListAvatar,
          commentListContent, commentListDate, commentListName);
    }
    // The resource name comes from the root's Resources and describes the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
