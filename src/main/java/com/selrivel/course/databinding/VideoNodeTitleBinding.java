/*
 * Binds video_node_title, a ConstraintLayout root holding three ImageViews and one TextView. Both
 * inflate overloads create the root, optionally attach it, and call bind. bind finds
 * videoTitleAsk, videoTitleDown, videoTitleIv and videoTitleTitle in that order. It returns a
 * holder only if all four exist, and otherwise throws naming the first missing id.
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

public final class VideoNodeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoTitleAsk;

  @NonNull
  public final ImageView videoTitleDown;

  @NonNull
  public final ImageView videoTitleIv;

  @NonNull
  public final TextView videoTitleTitle;

  private VideoNodeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView videoTitleAsk, @NonNull ImageView videoTitleDown,
      @NonNull ImageView videoTitleIv, @NonNull TextView videoTitleTitle) {
    this.rootView = rootView;
    this.videoTitleAsk = videoTitleAsk;
    this.videoTitleDown = videoTitleDown;
    this.videoTitleIv = videoTitleIv;
    this.videoTitleTitle = videoTitleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNodeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params without attaching it. Attaching is done
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_node_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNodeTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If several children are missing, only the first in this order is reported. For example, a
      // layout lacking both video_title_ask and video_title_title yields a message naming
      // video_title_ask.
      id = R.id.video_title_ask;
      ImageView videoTitleAsk = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleAsk == null) {
        break missingId;
      }

      id = R.id.video_title_down;
      ImageView videoTitleDown = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleDown == null) {
        break missingId;
      }

      id = R.id.video_title_iv;
      ImageView videoTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleIv == null) {
        break missingId;
      }

      id = R.id.video_title_title;
      TextView videoTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTitle == null) {
        break missingId;
      }

      // The root is cast here, after all four lookups, so a non-ConstraintLayout root throws
      // ClassCastException only once every child has been found.
      return new VideoNodeTitleBinding((ConstraintLayout) rootView, videoTitleAsk, videoTitleDown,
          videoTitleIv, videoTitleTitle);
    }
    // Reached only through a break. For example, with video_title_ask found and video_title_down
    // missing, id is still R.id.video_title_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
