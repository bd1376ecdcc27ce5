/*
 * Binds video_node_content, a ConstraintLayout root whose six children, four TextViews, a
 * LinearLayout and an ImageView, become public fields. inflate creates the root and calls bind.
 * bind looks up each id in turn and either returns a complete holder or throws naming the first id
 * it could not find, so no partly filled holder is ever returned.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.course.R;

public final class VideoNodeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView videoContentBtn;

  @NonNull
  public final TextView videoContentContent;

  @NonNull
  public final LinearLayout videoContentLinear;

  @NonNull
  public final TextView videoContentProgress;

  @NonNull
  public final TextView videoContentTimeOrType;

  /**
   * Only this and videoContentLinear are not TextViews; the other four content fields are text
   * views.
   */
  @NonNull
  public final ImageView videoContentTypeImg;

  private VideoNodeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView videoContentBtn, @NonNull TextView videoContentContent,
      @NonNull LinearLayout videoContentLinear, @NonNull TextView videoContentProgress,
      @NonNull TextView videoContentTimeOrType, @NonNull ImageView videoContentTypeImg) {
    this.rootView = rootView;
    this.videoContentBtn = videoContentBtn;
    this.videoContentContent = videoContentContent;
    this.videoContentLinear = videoContentLinear;
    this.videoContentProgress = videoContentProgress;
    this.videoContentTimeOrType = videoContentTimeOrType;
    this.videoContentTypeImg = videoContentTypeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the layout's own top view. When attachToParent is
    // true, the following lines add it and require a non-null parent.
    View root = inflater.inflate(R.layout.video_node_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNodeContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order. If video_content_btn and video_content_progress are both
      // missing, the exception names video_content_btn because it is tried first.
      id = R.id.video_content_btn;
      TextView videoContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoContentBtn == null) {
        break missingId;
      }

      id = R.id.video_content_content;
      TextView videoContentContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContentContent == null) {
        break missingId;
      }

      id = R.id.video_content_linear;
      // The found view is assigned to a LinearLayout variable, so a different view class under
      // this id fails with ClassCastException instead of the missing-view message.
      LinearLayout videoContentLinear = ViewBindings.findChildViewById(rootView, id);
      if (videoContentLinear == null) {
        break missingId;
      }

      id = R.id.video_content_progress;
      TextView videoContentProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoContentProgress == null) {
        break missingId;
      }

      id = R.id.video_content_time_or_type;
      TextView videoContentTimeOrType = ViewBindings.findChildViewById(rootView, id);
      if (videoContentTimeOrType == null) {
        break missingId;
      }

      id = R.id.video_content_type_img;
      ImageView videoContentTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (videoContentTypeImg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong root
      // type cannot mask a missing child.
      return new VideoNodeContentBinding((ConstraintLayout) rootView, videoContentBtn,
          videoContentContent, videoContentLinear, videoContentProgress, videoContentTimeOrType,
          videoContentTypeImg);
    }
    // id still holds the last id tried. For example, if the first five are found and
    // video_content_type_img is not, the message names video_content_type_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
