/*
 * Resolves each view of the material-essay layout once, through an ID-to-slot map, and passes the
 * slots to the abstract parent. It keeps the root LinearLayout in its own private field, because
 * the parent's layout_2 is an inner view. No variables or observable fields are bound, so the
 * dirty-flag cycle only sets and clears a flag. Construction ends with invalidateAll, which
 * schedules one empty binding pass.
 */
package com.selrivel.homework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrivel.homework.R;

public class FragmentMaterialEssayBindingImpl extends FragmentMaterialEssayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 are assigned here; slot 0 is left for the root.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.material_essay_exercise_collect, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.material_essay_exercise_title, 4);
        sViewsWithIds.put(R.id.material_essay_exercise_tag, 5);
        sViewsWithIds.put(R.id.material_essay_exercise_input_layout, 6);
        sViewsWithIds.put(R.id.material_essay_exercise_et, 7);
        sViewsWithIds.put(R.id.material_essay_exercise_btn, 8);
        sViewsWithIds.put(R.id.material_essay_exercise_answer_layout, 9);
        sViewsWithIds.put(R.id.material_essay_exercise_mine_answer, 10);
        sViewsWithIds.put(R.id.material_essay_exercise_reference_answer_tag, 11);
        sViewsWithIds.put(R.id.material_essay_exercise_answer_value, 12);
        sViewsWithIds.put(R.id.material_essay_exercise_analyze_tag, 13);
        sViewsWithIds.put(R.id.material_essay_exercise_analyze_value, 14);
        sViewsWithIds.put(R.id.material_essay_exercise_error_btn, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Requests 16 slots so that index 15, the highest in the map, fits, alongside the root at
     * index 0.
     */
    public FragmentMaterialEssayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMaterialEssayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. bindings[3] is the view with ID layout and becomes layout_2;
        // each other cast follows its slot in the map.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Keeps the root from slot 0 here, because none of the parent's fields holds it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field initializer's all-ones value with 0x1; any non-zero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and reports success without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock shared with invalidateAll and hasPendingBindings; no
            // view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
