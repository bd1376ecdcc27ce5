package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.mineinfo.R;

/**
 * Binding for bottom_dialog: four TextViews and a top LinearLayout under a ConstraintLayout root.
 * Nothing is observed, so it never rebinds.
 */
public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDialogAvatar;

  @NonNull
  public final TextView bottomDialogCancel;

  @NonNull
  public final TextView bottomDialogPhotoAlbum;

  @NonNull
  public final TextView bottomDialogTakePhoto;

  @NonNull
  public final LinearLayout bottomDialogTop;

  private BottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDialogAvatar, @NonNull TextView bottomDialogCancel,
      @NonNull TextView bottomDialogPhotoAlbum, @NonNull TextView bottomDialogTakePhoto,
      @NonNull LinearLayout bottomDialogTop) {
    this.rootView = rootView;
    this.bottomDialogAvatar = bottomDialogAvatar;
    this.bottomDialogCancel = bottomDialogCancel;
    this.bottomDialogPhotoAlbum = bottomDialogPhotoAlbum;
    this.bottomDialogTakePhoto = bottomDialogTakePhoto;
    this.bottomDialogTop = bottomDialogTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and instantiates the binding object.
   *
   * @return The binding object instance.
   */
  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and instantiates the binding object.
   *
   * @param parent The {@code ViewGroup} used to resolve {@code LayoutParams} of the inflated
   * layout's root {@code View}.
   * @param attachToParent If {@code true}, the inflated view is attached to the {@code parent}.
   *
   * @return The binding object instance.
   */
  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs before bind. If a required view is missing, the view is already attached to
    // parent when the exception is thrown.
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new binding object.
   *
   * @param rootView The {@code View} to bind to.
   * @return The binding object instance.
   */
  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // All five views are required. Lookup order (avatar, cancel, photo album, take photo, top)
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.bottom_dialog_avatar;
      TextView bottomDialogAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAvatar == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_cancel;
      TextView bottomDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCancel == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_photo_album;
      TextView bottomDialogPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_take_photo;
      TextView bottomDialogTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogTakePhoto == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_top;
      // The view under this id must be a LinearLayout, or this assignment throws
      // ClassCastException.
      LinearLayout bottomDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BottomDialogBinding((ConstraintLayout) rootView, bottomDialogAvatar,
          bottomDialogCancel, bottomDialogPhotoAlbum, bottomDialogTakePhoto, bottomDialogTop);
    }
    // Reached only after a failed lookup. The exception names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
