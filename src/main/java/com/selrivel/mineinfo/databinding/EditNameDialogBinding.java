/*
 * Gives typed access to the parts of the edit-name dialog layout: the cancel and commit text
 * views, the edit field, a plain divider view and the title. inflate creates the layout without
 * attaching it, optionally adds it to a parent, and delegates to bind. bind checks the five ids
 * one after another and stops at the first one that is missing.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.mineinfo.R;

public final class EditNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editNameCancel;

  @NonNull
  public final TextView editNameCommit;

  @NonNull
  public final EditText editNameEt;

  /**
   * Declared as a plain View because only its presence and position matter to the binding, not any
   * widget API.
   */
  @NonNull
  public final View editNameLine;

  @NonNull
  public final TextView editNameTitle;

  private EditNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editNameCancel, @NonNull TextView editNameCommit,
      @NonNull EditText editNameEt, @NonNull View editNameLine, @NonNull TextView editNameTitle) {
    this.rootView = rootView;
    this.editNameCancel = editNameCancel;
    this.editNameCommit = editNameCommit;
    this.editNameEt = editNameEt;
    this.editNameLine = editNameLine;
    this.editNameTitle = editNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The returned root has no layout params until someone
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Only the explicit addView below does, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNameDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, falls through with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_name_cancel;
      TextView editNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (editNameCancel == null) {
        break missingId;
      }

      id = R.id.edit_name_commit;
      TextView editNameCommit = ViewBindings.findChildViewById(rootView, id);
      if (editNameCommit == null) {
        break missingId;
      }

      // The edit field is looked up as an EditText. If the view with this id has another type, the
      // assignment fails with a cast error rather than returning null.
      id = R.id.edit_name_et;
      EditText editNameEt = ViewBindings.findChildViewById(rootView, id);
      if (editNameEt == null) {
        break missingId;
      }

      id = R.id.edit_name_line;
      View editNameLine = ViewBindings.findChildViewById(rootView, id);
      if (editNameLine == null) {
        break missingId;
      }

      id = R.id.edit_name_title;
      TextView editNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (editNameTitle == null) {
        break missingId;
      }

      // The holder is built only when all five lookups succeeded. Each field then keeps the same
      // view instance found in the tree.
      return new EditNameDialogBinding((ConstraintLayout) rootView, editNameCancel, editNameCommit,
          editNameEt, editNameLine, editNameTitle);
    }
    // id is the last one tried, which is the one whose lookup returned null. Its resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
