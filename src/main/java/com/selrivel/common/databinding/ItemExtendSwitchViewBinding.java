/*
 * Binds the item_extend_switch_view layout: a ConstraintLayout root containing an
 * android.widget.Switch, a plain View and a TextView, plus the root repeated as constraint.
 * inflate produces the tree and calls bind. bind checks choose, line and mTitle in that order and
 * throws with the first absent id's resource name.
 */
package com.selrivel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.common.R;

public final class ItemExtendSwitchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the framework Switch, so the layout's view with id choose must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch choose;

  /**
   * The root view again, not a separate child; getRoot and this field return the same object.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final View line;

  @NonNull
  public final TextView mTitle;

  private ItemExtendSwitchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch choose, @NonNull ConstraintLayout constraint, @NonNull View line,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.choose = choose;
    this.constraint = constraint;
    this.line = line;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching goes through addView and needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_extend_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendSwitchViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.choose;
      Switch choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      // The cast happens after choose is found, so a missing choose id takes priority in the error
      // over a non-ConstraintLayout root.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      return new ItemExtendSwitchViewBinding((ConstraintLayout) rootView, choose, constraint, line,
          mTitle);
    }
    // For example, if choose is found but line is missing, the message names line and mTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
