/*
 * Holds a typed reference to the single ExtendView inside the error_list_item layout, whose root
 * must be a ConstraintLayout. The inflate overloads create the view tree and hand its root to
 * bind, which finds the ExtendView by id and throws NullPointerException naming the id when it is
 * absent.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.common.customizeview.ExtendView;
import com.selrivel.homework.R;

public final class ErrorListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendView errorListItem;

  private ErrorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendView errorListItem) {
    this.rootView = rootView;
    this.errorListItem = errorListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params; attachment is done by hand below so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.error_list_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorListItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, a failed lookup breaks straight to the error path with id
    // still holding the error_list_item id.
    missingId: {
      id = R.id.error_list_item;
      ExtendView errorListItem = ViewBindings.findChildViewById(rootView, id);
      if (errorListItem == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new ErrorListItemBinding((ConstraintLayout) rootView, errorListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
