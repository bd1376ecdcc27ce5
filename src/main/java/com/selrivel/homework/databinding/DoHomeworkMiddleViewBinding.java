/*
 * Holds a typed reference to the CountdownView, from the cn.iwgang countdownview library, inside
 * the do_homework_middle_view layout, whose root must be a LinearLayout. The inflate overloads
 * create the tree and pass its root to bind, which finds the countdown view by id or throws
 * NullPointerException naming that id.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.selrivel.homework.R;

public final class DoHomeworkMiddleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView doHomeworkMiddleTime;

  private DoHomeworkMiddleViewBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView doHomeworkMiddleTime) {
    this.rootView = rootView;
    this.doHomeworkMiddleTime = doHomeworkMiddleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoHomeworkMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoHomeworkMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the LinearLayout root itself; attachment,
    // if requested, happens by hand afterwards.
    View root = inflater.inflate(R.layout.do_homework_middle_view, parent, false);
    // Requesting attachment with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoHomeworkMiddleViewBinding bind(@NonNull View rootView) {
    int id;
    // Single-lookup labeled block: a null result breaks out to the error path with id still set to
    // the countdown view's id.
    missingId: {
      id = R.id.do_homework_middle_time;
      CountdownView doHomeworkMiddleTime = ViewBindings.findChildViewById(rootView, id);
      if (doHomeworkMiddleTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new DoHomeworkMiddleViewBinding((LinearLayout) rootView, doHomeworkMiddleTime);
    }
    // The readable resource name, not the raw integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
