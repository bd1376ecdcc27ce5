/*
 * Holds typed references to the three TextViews of a record list item with a ConstraintLayout
 * root: address, project and time. inflate inflates sigin_in_record_item, optionally adds it to a
 * parent, and calls bind. bind resolves each child by ID before the private constructor runs, and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.mineinfo.R;

public final class SiginInRecordItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView signInItemAddress;

    @NonNull
    public final TextView signInItemProject;

    @NonNull
    public final TextView signInItemTime;

    private SiginInRecordItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView signInItemAddress, @NonNull TextView signInItemProject,
            @NonNull TextView signInItemTime) {
        this.rootView = rootView;
        this.signInItemAddress = signInItemAddress;
        this.signInItemProject = signInItemProject;
        this.signInItemTime = signInItemTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiginInRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiginInRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches: the view is added afterwards so that bind receives the item
        // root. Passing attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.sigin_in_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiginInRecordItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A missing child breaks out with id holding that child's ID. For example, an absent
        // project view leaves id as R.id.sign_in_item_project and skips the time lookup.
        missingId: {
            id = R.id.sign_in_item_address;
            TextView signInItemAddress = ViewBindings.findChildViewById(rootView, id);
            if (signInItemAddress == null) {
                break missingId;
            }

            id = R.id.sign_in_item_project;
            TextView signInItemProject = ViewBindings.findChildViewById(rootView, id);
            if (signInItemProject == null) {
                break missingId;
            }

            id = R.id.sign_in_item_time;
            TextView signInItemTime = ViewBindings.findChildViewById(rootView, id);
            if (signInItemTime == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new SiginInRecordItemBinding((ConstraintLayout) rootView, signInItemAddress,
                    signInItemProject, signInItemTime);
        }
        // Converts the ID to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
