/*
 * Wraps the chapter_right_view layout, whose root is a single TextView with no children to look
 * up. inflate creates the layout, and bind checks the root for null and casts it.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrivel.homework.R;

public final class ChapterRightViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ChapterRightViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the TextView root itself; attaching to parent, which must then
    // be non-null, follows separately.
    View root = inflater.inflate(R.layout.chapter_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterRightViewBinding bind(@NonNull View rootView) {
    // A null root is the only failure case checked; a root that is not a TextView fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChapterRightViewBinding((TextView) rootView);
  }
}
