/*
 * Binds the activity_test_play layout with view binding: inflate builds the view tree, and bind
 * finds the required task container child and pairs it with the root. The constructor is private,
 * so instances come only from bind.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.course.R;

public final class ActivityTestPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout taskContainer;

  private ActivityTestPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout taskContainer) {
    this.rootView = rootView;
    this.taskContainer = taskContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself when asked; attachToParent true
    // therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_test_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPlayBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, fails with its resource name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path.
    missingId: {
      id = R.id.task_container;
      FrameLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityTestPlayBinding((ConstraintLayout) rootView, taskContainer);
    }
    // The resource name of the missing id makes the exception message identify which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
