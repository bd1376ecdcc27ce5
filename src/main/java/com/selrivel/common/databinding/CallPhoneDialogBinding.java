/*
 * Holds typed references to the views of the call_phone_dialog layout: a RelativeLayout root, two
 * RelativeLayout and two TextView children, and one plain View. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and either returns a filled
 * binding or throws, naming the first id it could not find. The fields are final, and the
 * constructor is private, so bind is the only way to build an instance.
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

public final class CallPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCallPhone;

  @NonNull
  public final TextView btnCallPhoneNum;

  @NonNull
  public final RelativeLayout btnRemove;

  @NonNull
  public final TextView btnRemoveText;

  @NonNull
  public final View view3;

  /**
   * Private, so every instance comes through bind, which has already checked each argument against
   * null.
   */
  private CallPhoneDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCallPhone, @NonNull TextView btnCallPhoneNum,
      @NonNull RelativeLayout btnRemove, @NonNull TextView btnRemoveText,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btnCallPhone = btnCallPhone;
    this.btnCallPhoneNum = btnCallPhoneNum;
    this.btnRemove = btnRemove;
    this.btnRemoveText = btnRemoveText;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent is passed only so the inflater can give
    // the root suitable layout params. Attaching, when asked for, is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.call_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPhoneDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_call_phone;
      RelativeLayout btnCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPhone == null) {
        break missingId;
      }

      id = R.id.btn_call_phone_num;
      TextView btnCallPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPhoneNum == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      RelativeLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_remove_text;
      TextView btnRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveText == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CallPhoneDialogBinding((RelativeLayout) rootView, btnCallPhone, btnCallPhoneNum,
          btnRemove, btnRemoveText, view3);
    }
    // id holds the lookup that came back null. For example, if btn_call_phone is found but
    // btn_call_phone_num is not, the message names btn_call_phone_num and the three later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
