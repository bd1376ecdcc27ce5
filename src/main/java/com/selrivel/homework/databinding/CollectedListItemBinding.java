/*
 * Holds a typed reference to the single ExtendView inside the collected_list_item layout, whose
 * root must be a ConstraintLayout. The inflate overloads create the view tree and pass its root to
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

public final class CollectedListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendView collectedListItem;

  private CollectedListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendView collectedListItem) {
    this.rootView = rootView;
    this.collectedListItem = collectedListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately so
    // bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.collected_list_item, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectedListItemBinding bind(@NonNull View rootView) {
    int id;
    // With one required child the labeled block has a single exit: a failed lookup skips the
    // constructor and falls through to the error below.
    missingId: {
      id = R.id.collected_list_item;
      ExtendView collectedListItem = ViewBindings.findChildViewById(rootView, id);
      if (collectedListItem == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new CollectedListItemBinding((ConstraintLayout) rootView, collectedListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
