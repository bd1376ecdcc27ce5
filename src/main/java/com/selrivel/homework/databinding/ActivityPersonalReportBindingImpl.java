/*
 * Holds the view references for the personal report layout and runs a rebind cycle that binds no
 * data. The public constructor resolves 22 views into an array using the ID-to-slot table, passes
 * slots 1 to 21 to the parent binding and keeps slot 0 as the root, then marks itself dirty. There
 * are no variables or observed fields, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear the dirty flags. Each of them does so under the object's own lock.
 */
package com.selrivel.homework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrivel.homework.R;

public class ActivityPersonalReportBindingImpl extends ActivityPersonalReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its index in the array that mapBindings returns. Index 0 is kept
        // for the root view, so indices 1 to 21 plus the root make up the 22 slots requested in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.people_report_back, 2);
        sViewsWithIds.put(R.id.people_report_avatar, 3);
        sViewsWithIds.put(R.id.people_report_answer_ll, 4);
        sViewsWithIds.put(R.id.people_report_answer_number, 5);
        sViewsWithIds.put(R.id.people_report_answer_rate, 6);
        sViewsWithIds.put(R.id.people_report_name, 7);
        sViewsWithIds.put(R.id.people_report_title, 8);
        sViewsWithIds.put(R.id.people_report_recyclerview, 9);
        sViewsWithIds.put(R.id.people_report_bottom, 10);
        sViewsWithIds.put(R.id.people_report_bottom_left, 11);
        sViewsWithIds.put(R.id.people_report_bottom_excise_day_ll, 12);
        sViewsWithIds.put(R.id.people_report_bottom_excise_day_value, 13);
        sViewsWithIds.put(R.id.people_report_bottom_answer_time, 14);
        sViewsWithIds.put(R.id.people_report_bottom_answer_time_value, 15);
        sViewsWithIds.put(R.id.people_report_bottom_exercise_time, 16);
        sViewsWithIds.put(R.id.people_report_bottom_exercise_time_value_hours, 17);
        sViewsWithIds.put(R.id.people_report_bottom_exercise_time_value_minute, 18);
        sViewsWithIds.put(R.id.people_report_bottom_exercise_time_value_second, 19);
        sViewsWithIds.put(R.id.people_report_bottom_right, 20);
        sViewsWithIds.put(R.id.textView10, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonalReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 must be one more than the highest slot in sViewsWithIds, so slots 0 through
        // 21 all fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor's parameters expect, not in slot
        // order; for example, slot 4 comes second and slot 3 comes fifth. The 0 declares no
        // observed local fields. Each cast must match the view's type in the layout, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 0x1
        // before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value counts as pending; the value only becomes 0 inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable ID and value is accepted and nothing is stored, since this layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a rebind only clears the flags; hasPendingBindings then stays
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
