/*
 * Gives typed access to the four text views of the course answer item layout, so callers don't
 * have to look them up by id themselves. Both inflate overloads load the layout and pass its root
 * to bind. bind looks up each view in a fixed order and builds the holder only when all four are
 * found; otherwise it throws, naming the first id that was missing.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.mineinfo.R;

/**
 * Instances come only from bind, so every public field is non-null once a caller has one.
 */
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
    // Passes no parent and no attachment, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here and done by hand below, though parent is still passed so
    // the root gets layout params from it. When attachToParent is true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.course_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAnswerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, falls through with its id for the error below.
    int id;
    // The labelled block exists only so that each failed lookup can break out to the shared error
    // path with the offending id still in id.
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

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with a cast error, not with the missing-view
      // message.
      return new CourseAnswerItemBinding((ConstraintLayout) rootView, learnAskAnswerItemNumber,
          learnAskAnswerItemProject, learnAskAnswerItemTime, learnAskAnswerItemTitle);
    }
    // For example, if the number and project views are found but the time view is not, id still
    // holds the time view's id, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
