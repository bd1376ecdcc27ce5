/*
 * Holds typed references to the six child views of a dialog layout with a RelativeLayout root. The
 * dialog has two RelativeLayout containers with a TextView each, plus a RelativeLayout remove
 * control with its own text. inflate inflates the sex_dialog resource and hands the root to bind.
 * bind finds every child by ID and builds the instance through the private constructor, or throws
 * a NullPointerException naming the first missing ID.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.mineinfo.R;

public final class SexDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnFemale;

    /**
     * A container rather than a text, and its label is held separately in btnRemoveText.
     */
    @NonNull
    public final RelativeLayout btnRemove;

    @NonNull
    public final TextView btnRemoveText;

    @NonNull
    public final RelativeLayout femaleRl;

    @NonNull
    public final TextView manBtn;

    @NonNull
    public final RelativeLayout manRl;

    private SexDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFemale,
            @NonNull RelativeLayout btnRemove, @NonNull TextView btnRemoveText,
            @NonNull RelativeLayout femaleRl, @NonNull TextView manBtn,
            @NonNull RelativeLayout manRl) {
        this.rootView = rootView;
        this.btnFemale = btnFemale;
        this.btnRemove = btnRemove;
        this.btnRemoveText = btnRemoveText;
        this.femaleRl = femaleRl;
        this.manBtn = manBtn;
        this.manRl = manRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SexDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is detached, and with no parent no layout params are generated from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SexDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. The view is added afterwards so
        // that bind gets the dialog root. attachToParent true with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.sex_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SexDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A null lookup breaks out of the labelled block with id set to the sought ID. For
        // example, if btn_remove is absent, id is R.id.btn_remove and the last four lookups are
        // skipped.
        missingId: {
            id = R.id.btn_female;
            TextView btnFemale = ViewBindings.findChildViewById(rootView, id);
            if (btnFemale == null) {
                break missingId;
            }

            id = R.id.btn_remove;
            // The result is cast to RelativeLayout, so a different view class with this ID throws
            // ClassCastException instead of being reported as missing.
            RelativeLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.btn_remove_text;
            TextView btnRemoveText = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveText == null) {
                break missingId;
            }

            id = R.id.female_rl;
            RelativeLayout femaleRl = ViewBindings.findChildViewById(rootView, id);
            if (femaleRl == null) {
                break missingId;
            }

            id = R.id.man_btn;
            TextView manBtn = ViewBindings.findChildViewById(rootView, id);
            if (manBtn == null) {
                break missingId;
            }

            id = R.id.man_rl;
            RelativeLayout manRl = ViewBindings.findChildViewById(rootView, id);
            if (manRl == null) {
                break missingId;
            }

            // Runs only when all six children were found.
            return new SexDialogBinding((RelativeLayout) rootView, btnFemale, btnRemove,
                    btnRemoveText, femaleRl, manBtn, manRl);
        }
        // getResourceName gives the package:type/name form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
