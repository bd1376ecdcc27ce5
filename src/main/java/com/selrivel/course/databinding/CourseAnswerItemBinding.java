/*
 * Binds the course_answer_item layout, a ConstraintLayout root with four TextViews whose fields
 * and ids carry the learn_ask_answer_item prefix. The inflate overloads inflate the layout
 * unattached, add it to the parent only on request, and pass it to bind. bind finds number,
 * project, time and title in that order and constructs the binding only if all four exist, so no
 * field of a returned object is null.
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

public final class CourseAnswerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view passed to bind, cast to ConstraintLayout.
   */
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
    // With a null parent, the inflater has no parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.course_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAnswerItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A missing time view, for example, breaks out with id set to R.id.learn_ask_answer_item_time,
    // so title is not checked.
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

      // Reached only when all four lookups returned views.
      return new CourseAnswerItemBinding((ConstraintLayout) rootView, learnAskAnswerItemNumber,
          learnAskAnswerItemProject, learnAskAnswerItemTime, learnAskAnswerItemTitle);
    }
    // The message is built from the resource name of the failed id, not from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
