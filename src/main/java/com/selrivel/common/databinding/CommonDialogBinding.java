/*
 * Binds the common_dialog layout, whose ConstraintLayout root holds four TextViews and one plain
 * View, all found by id. The root is also exposed a second time as commonDialogCl. inflate builds
 * the tree and hands it to bind. bind checks the children in the order cancel, commit, content,
 * title, view2 and stops at the first missing one, throwing with its resource name.
 */
package com.selrivel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.common.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonDialogCancel;

  /**
   * The same object as the root that getRoot returns, not a separate child; changes made through
   * either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout commonDialogCl;

  @NonNull
  public final TextView commonDialogCommit;

  @NonNull
  public final TextView commonDialogContent;

  @NonNull
  public final TextView commonDialogTitle;

  @NonNull
  public final View view2;

  private CommonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonDialogCancel, @NonNull ConstraintLayout commonDialogCl,
      @NonNull TextView commonDialogCommit, @NonNull TextView commonDialogContent,
      @NonNull TextView commonDialogTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.commonDialogCancel = commonDialogCancel;
    this.commonDialogCl = commonDialogCl;
    this.commonDialogCommit = commonDialogCommit;
    this.commonDialogContent = commonDialogContent;
    this.commonDialogTitle = commonDialogTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The optional attach happens through addView, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.common_dialog_cancel;
      TextView commonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogCancel == null) {
        break missingId;
      }

      // No lookup is needed because this reference is the root. The cast runs only after
      // common_dialog_cancel was found, so a missing cancel view is reported before a wrong root
      // type would be.
      ConstraintLayout commonDialogCl = (ConstraintLayout) rootView;

      id = R.id.common_dialog_commit;
      TextView commonDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogCommit == null) {
        break missingId;
      }

      id = R.id.common_dialog_content;
      TextView commonDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogContent == null) {
        break missingId;
      }

      id = R.id.common_dialog_title;
      TextView commonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as commonDialogCl, which keeps the two fields
      // identical.
      return new CommonDialogBinding((ConstraintLayout) rootView, commonDialogCancel,
          commonDialogCl, commonDialogCommit, commonDialogContent, commonDialogTitle, view2);
    }
    // For example, if cancel, commit and content are all found but common_dialog_title is absent,
    // id still holds R.id.common_dialog_title, and the message names it while view2 is left
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
