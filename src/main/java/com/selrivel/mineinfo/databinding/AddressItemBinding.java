package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.mineinfo.R;

/**
 * View lookup for address_item with no observable state. Once built, every view field is non-null.
 */
public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressItemAddress;

  @NonNull
  public final ImageView addressItemChange;

  @NonNull
  public final TextView addressItemName;

  private AddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressItemAddress, @NonNull ImageView addressItemChange,
      @NonNull TextView addressItemName) {
    this.rootView = rootView;
    this.addressItemAddress = addressItemAddress;
    this.addressItemChange = addressItemChange;
    this.addressItemName = addressItemName;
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
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so parent only supplies layout
    // params. When attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.address_item, parent, false);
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
  public static AddressItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the first missing view. Lookup
    // order is address, change, name.
    missingId: {
      id = R.id.address_item_address;
      TextView addressItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressItemAddress == null) {
        break missingId;
      }

      id = R.id.address_item_change;
      ImageView addressItemChange = ViewBindings.findChildViewById(rootView, id);
      if (addressItemChange == null) {
        break missingId;
      }

      id = R.id.address_item_name;
      TextView addressItemName = ViewBindings.findChildViewById(rootView, id);
      if (addressItemName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new AddressItemBinding((ConstraintLayout) rootView, addressItemAddress,
          addressItemChange, addressItemName);
    }
    // Reached only through a break. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
