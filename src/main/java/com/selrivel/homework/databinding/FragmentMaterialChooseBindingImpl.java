/*
 * Resolves each view of the material-choose layout once, by walking the inflated tree with an
 * ID-to-slot map, then passes the slots to the abstract parent in its constructor order. No
 * variables or observable fields are bound. The dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings therefore only sets and clears a flag, without updating
 * any view.
 */
package com.selrivel.homework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrivel.homework.R;

public class FragmentMaterialChooseBindingImpl extends FragmentMaterialChooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is absent because the root,
        // stored as layout_2, comes from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.material_choose_exercise_collect, 2);
        sViewsWithIds.put(R.id.topic_exercise_type, 3);
        sViewsWithIds.put(R.id.material_choose_exercise_title, 4);
        sViewsWithIds.put(R.id.material_choose_exercise_choose_list, 5);
        sViewsWithIds.put(R.id.material_choose_exercise_answer_layout, 6);
        sViewsWithIds.put(R.id.material_choose_exercise_mine_answer_tag, 7);
        sViewsWithIds.put(R.id.material_choose_exercise_mine_answer_value, 8);
        sViewsWithIds.put(R.id.material_choose_exercise_reference_answer_tag, 9);
        sViewsWithIds.put(R.id.material_choose_exercise_reference_answer_value, 10);
        sViewsWithIds.put(R.id.material_choose_exercise_analyze_tag, 11);
        sViewsWithIds.put(R.id.material_choose_exercise_analyze_value, 12);
        sViewsWithIds.put(R.id.material_choose_exercise_error_btn, 13);
    }

    public FragmentMaterialChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 14 slots, one more than the highest mapped slot 13, so indices 0 to 13 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMaterialChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which matches onFieldChange never reporting a change.
        // Each cast follows the slot set in the static map; for example, bindings[11] holds the
        // analyze tag view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.layout_2.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; any non-zero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor runs invalidateAll, the field initializer's all-ones value
            // already counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and reports it as set, without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock as invalidateAll, so hasPendingBindings returns
            // false afterwards. No view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
