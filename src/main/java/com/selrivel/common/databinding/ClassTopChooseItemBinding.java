/*
 * Binds the class_top_choose_item layout, whose RelativeLayout root must contain one TextView with
 * id class_top_choose_item_name. inflate builds the tree and passes it to bind, which returns the
 * binding or throws a NullPointerException naming that id.
 */
package com.selrivel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.common.R;

public final class ClassTopChooseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classTopChooseItemName;

  /**
   * Only bind calls this, after the TextView lookup has returned a non-null view.
   */
  private ClassTopChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classTopChooseItemName) {
    this.rootView = rootView;
    this.classTopChooseItemName = classTopChooseItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassTopChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassTopChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.class_top_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassTopChooseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.class_top_choose_item_name;
      TextView classTopChooseItemName = ViewBindings.findChildViewById(rootView, id);
      if (classTopChooseItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a RelativeLayout.
      return new ClassTopChooseItemBinding((RelativeLayout) rootView, classTopChooseItemName);
    }
    // With a single lookup, reaching here always means class_top_choose_item_name was not found.
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
