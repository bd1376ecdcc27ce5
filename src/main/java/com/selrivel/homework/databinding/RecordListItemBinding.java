/*
 * Binds the record_list_item layout: a ConstraintLayout root holding six text views,
 * recordListItemAllNumber, Date, RightNumber, State, Tag and Title. The inflate overloads build
 * the view tree and pass its root to bind, which finds the children by id in that order. The first
 * one absent stops the search and is reported by resource name in a NullPointerException. Every
 * field is final and set once, so a binding keeps pointing at the same views for its whole life.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.homework.R;

public final class RecordListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recordListItemAllNumber;

  @NonNull
  public final TextView recordListItemDate;

  @NonNull
  public final TextView recordListItemRightNumber;

  @NonNull
  public final TextView recordListItemState;

  @NonNull
  public final TextView recordListItemTag;

  @NonNull
  public final TextView recordListItemTitle;

  private RecordListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recordListItemAllNumber, @NonNull TextView recordListItemDate,
      @NonNull TextView recordListItemRightNumber, @NonNull TextView recordListItemState,
      @NonNull TextView recordListItemTag, @NonNull TextView recordListItemTitle) {
    this.rootView = rootView;
    this.recordListItemAllNumber = recordListItemAllNumber;
    this.recordListItemDate = recordListItemDate;
    this.recordListItemRightNumber = recordListItemRightNumber;
    this.recordListItemState = recordListItemState;
    this.recordListItemTag = recordListItemTag;
    this.recordListItemTitle = recordListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params come from no container. Use the
   * three-argument form when the item will sit inside a list or other ViewGroup.
   */
  @NonNull
  public static RecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from it while inflate still
    // returns the root, which is what bind needs rather than the parent.
    View root = inflater.inflate(R.layout.record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child can be reported by name below.
    int id;
    // Example: if the layout has all_number and date but not right_number, the third lookup breaks
    // out with id holding R.id.record_list_item_right_number, and that name goes into the
    // exception.
    missingId: {
      id = R.id.record_list_item_all_number;
      TextView recordListItemAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (recordListItemAllNumber == null) {
        break missingId;
      }

      id = R.id.record_list_item_date;
      TextView recordListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (recordListItemDate == null) {
        break missingId;
      }

      id = R.id.record_list_item_right_number;
      TextView recordListItemRightNumber = ViewBindings.findChildViewById(rootView, id);
      if (recordListItemRightNumber == null) {
        break missingId;
      }

      id = R.id.record_list_item_state;
      TextView recordListItemState = ViewBindings.findChildViewById(rootView, id);
      if (recordListItemState == null) {
        break missingId;
      }

      id = R.id.record_list_item_tag;
      TextView recordListItemTag = ViewBindings.findChildViewById(rootView, id);
      if (recordListItemTag == null) {
        break missingId;
      }

      id = R.id.record_list_item_title;
      TextView recordListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordListItemTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of the wrong type fails
      // with ClassCastException, not with the missing-view message.
      return new RecordListItemBinding((ConstraintLayout) rootView, recordListItemAllNumber,
          recordListItemDate, recordListItemRightNumber, recordListItemState, recordListItemTag,
          recordListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
