/*
 * Ties the essay question layout's views to typed fields and tracks one dirty flag for rebinding.
 * mapBindings fills a 13-slot array, with slot 0 as the root ConstraintLayout and slots 1 to 12 as
 * the views listed in sViewsWithIds. The private constructor casts these into the parent's
 * constructor. The root has no separate field here; it is passed as the parent's layout_2
 * argument. invalidateAll at the end of construction sets flag 0x1 and requests a rebind, and
 * executeBindings clears the flag.
 */
package com.selrivel.homework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrivel.homework.R;

public class FragmentEssayBindingImpl extends FragmentEssayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Twelve ids take slots 1 to 12, and the array needs one more slot for the root, hence 13
        // in mapBindings.
        sViewsWithIds.put(R.id.essay_exercise_answer, 1);
        sViewsWithIds.put(R.id.essay_exercise_et, 2);
        sViewsWithIds.put(R.id.essay_exercise_input, 3);
        sViewsWithIds.put(R.id.essay_exercise_tag, 4);
        sViewsWithIds.put(R.id.essay_exercise_title, 5);
        sViewsWithIds.put(R.id.essay_exercise_type, 6);
        sViewsWithIds.put(R.id.fill_exercise_btn, 7);
        sViewsWithIds.put(R.id.material_exercise_analyze_tag, 8);
        sViewsWithIds.put(R.id.material_exercise_analyze_value, 9);
        sViewsWithIds.put(R.id.material_exercise_error_btn, 10);
        sViewsWithIds.put(R.id.material_exercise_mine_answer, 11);
        sViewsWithIds.put(R.id.material_exercise_reference_answer_tag, 12);
    }

    public FragmentEssayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEssayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so the root
        // in slot 0 goes eighth, after slot 7 and before slot 8.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root is reached through layout_2 because that argument carried bindings[0].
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
            // Any nonzero flag word means a rebind is still due.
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
        // The lock guards the 64-bit flag against torn reads and writes across threads.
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
