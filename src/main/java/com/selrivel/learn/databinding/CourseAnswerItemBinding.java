/*
 * Exposes a layout's ConstraintLayout root and four required TextViews as typed final fields. The
 * one-argument inflate delegates to the three-argument form, which inflates, optionally attaches
 * and then calls bind. bind also serves views inflated elsewhere. It finds each child in a fixed
 * order and builds the holder only if all four exist, otherwise throwing with the first missing
 * ID's resource name.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.learn.R;

public final class CourseAnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView learnAskAnswerItemNumber;

  @NonNull
  public final TextView learnAskAnswerItemProject;

  @NonNull
  public final TextView learnAskAnswerItemTime;

  @NonNull
  public final TextView learnAskAnswerItemTitle;

  private CourseAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView learnAskAnswerItemNumber, @NonNull TextView learnAskAnswerItemProject,
      @NonNull TextView learnAskAnswerItemTime, @NonNull TextView learnAskAnswerItemTitle) {
    this.rootView = rootView;
    this.learnAskAnswerItemNumber = learnAskAnswerItemNumber;
    this.learnAskAnswerItemProject = learnAskAnswerItemProject;
    this.learnAskAnswerItemTime = learnAskAnswerItemTime;
    this.learnAskAnswerItemTitle = learnAskAnswerItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAnswerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block at once. id keeps the last ID tried, which is the one
    // reported.
    missingId: {
      id = R.id.learn_ask_answer_item_number;
      TextView learnAskAnswerItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (learnAskAnswerItemNumber == null) {
        break missingId;
      }

      id = R.id.learn_ask_answer_item_project;
      TextView learnAskAnswerItemProject = ViewBindings.findChildViewById(rootView, id);
      if (learnAskAnswerItemProject == null) {
        break missingId;
      }

      id = R.id.learn_ask_answer_item_time;
      TextView learnAskAnswerItemTime = ViewBindings.findChildViewById(rootView, id);
      if (learnAskAnswerItemTime == null) {
        break missingId;
      }

      id = R.id.learn_ask_answer_item_title;
      TextView learnAskAnswerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (learnAskAnswerItemTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new CourseAnswerItemBinding((ConstraintLayout) rootView, learnAskAnswerItemNumber,
          learnAskAnswerItemProject, learnAskAnswerItemTime, learnAskAnswerItemTitle);
    }
    // Example: with number, project and time found but the title missing, id equals
    // R.id.learn_ask_answer_item_title, and its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
