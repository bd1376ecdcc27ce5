/*
 * Ties the fill-in question layout's views to typed fields and tracks one dirty flag for
 * rebinding. mapBindings fills an eight-slot array, with the root ConstraintLayout in slot 0 and
 * seven id-mapped views in slots 1 to 7. The private constructor casts these into the parent's
 * constructor and hands the root over as layout_2. Construction ends with invalidateAll setting
 * flag 0x1 and requesting a rebind, and executeBindings clears the flag afterwards.
 */
package com.selrivel.homework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrivel.homework.R;

public class FragmentFillBindingImpl extends FragmentFillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fill_exercise_answer_layout, 1);
        sViewsWithIds.put(R.id.fill_exercise_btn, 2);
        sViewsWithIds.put(R.id.fill_exercise_et, 3);
        sViewsWithIds.put(R.id.fill_exercise_input_layout, 4);
        sViewsWithIds.put(R.id.fill_exercise_mine_answer, 5);
        sViewsWithIds.put(R.id.fill_exercise_title, 6);
        sViewsWithIds.put(R.id.fill_exercise_type, 7);
    }

    public FragmentFillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 go in order, and bindings[0] goes last because layout_2 is the parent's
        // last parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's tag through layout_2, which holds bindings[0], before setRootTag
        // attaches this binding.
        this.layout_2.setTag(null);
        setRootTag(root);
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
            // Pending means at least one bit of the flag word is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no values are written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
