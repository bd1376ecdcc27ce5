/*
 * Binds the head layout, whose root is itself a HeaderViewLayout, so there are no child lookups.
 * inflate creates the root detached and may add it to the parent, then bind casts it. getRoot and
 * headerTitle both return that same root object.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.course.R;

public final class HeadLayoutBinding implements ViewBinding {
  @NonNull
  private final HeaderViewLayout rootView;

  @NonNull
  public final HeaderViewLayout headerTitle;

  private HeadLayoutBinding(@NonNull HeaderViewLayout rootView,
      @NonNull HeaderViewLayout headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public HeaderViewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check is what stops a null root; it throws here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    HeaderViewLayout headerTitle = (HeaderViewLayout) rootView;

    return new HeadLayoutBinding((HeaderViewLayout) rootView, headerTitle);
  }
}
