/*
 * Holds the single date TextView of a record title layout with a ConstraintLayout root. inflate
 * inflates sigin_in_record_title and passes the root to bind. bind looks up the one child and
 * constructs the instance, or throws a NullPointerException naming its ID.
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

public final class SiginInRecordTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView signInTitleDate;

    private SiginInRecordTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView signInTitleDate) {
        this.rootView = rootView;
        this.signInTitleDate = signInTitleDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiginInRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiginInRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the view is added with addView
        // after inflation.
        View root = inflater.inflate(R.layout.sigin_in_record_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiginInRecordTitleBinding bind(@NonNull View rootView) {
        // With only one child, a direct null check replaces the labelled-block pattern used when
        // there are several lookups.
        int id = R.id.sign_in_title_date;
        TextView signInTitleDate = ViewBindings.findChildViewById(rootView, id);
        if (signInTitleDate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast fails with ClassCastException if the view is not a ConstraintLayout.
        return new SiginInRecordTitleBinding((ConstraintLayout) rootView, signInTitleDate);
    }
}
