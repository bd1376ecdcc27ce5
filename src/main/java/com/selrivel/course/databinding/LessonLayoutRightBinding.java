/*
 * Binds lesson_layout_right, a LinearLayout root holding one required TextView, tvFinishTask.
 * inflate creates the root detached and may add it to the parent, then bind finds the text view by
 * id and wraps both. If the text view is absent, bind throws instead of returning a partial
 * holder.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.course.R;

public final class LessonLayoutRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFinishTask;

  private LessonLayoutRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFinishTask) {
    this.rootView = rootView;
    this.tvFinishTask = tvFinishTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent without
    // adding it. The next lines add it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.lesson_layout_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonLayoutRightBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      // There is only one lookup, so any exception thrown below always names tv_finish_task.
      id = R.id.tv_finish_task;
      TextView tvFinishTask = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTask == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another type
      // fails with ClassCastException here.
      return new LessonLayoutRightBinding((LinearLayout) rootView, tvFinishTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
