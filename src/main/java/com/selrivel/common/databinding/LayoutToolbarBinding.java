/*
 * Binds the layout_toolbar layout, whose root view is itself the Toolbar, so the binding holds
 * that one view under both getRoot and toolbar. inflate builds the view and calls bind. bind does
 * no child lookups and only checks for null and casts.
 */
package com.selrivel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.selrivel.common.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as rootView, not a child found by id.
   */
  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null rootView would yield a binding whose
    // two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no lookups, the only other way bind can fail is this cast, which throws
    // ClassCastException when the root is not an androidx Toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    return new LayoutToolbarBinding((Toolbar) rootView, toolbar);
  }
}
