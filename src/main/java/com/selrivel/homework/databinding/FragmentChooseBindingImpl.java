/*
 * Concrete data binding for the fragment_choose layout: it maps that layout's views into an array
 * and passes them by position to FragmentChooseBinding. The public constructor calls mapBindings
 * to fill 13 slots, slot 0 plus the 12 slots listed in sViewsWithIds, then the private constructor
 * casts each slot to its view type. The layout declares no variables or expressions, so the
 * binding cycle only tracks a dirty flag: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it without touching any view.
 */
package com.selrivel.homework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivel.homework.R;

public class FragmentChooseBindingImpl extends FragmentChooseBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is not listed
        // here, and the slot numbers decide which constructor argument each view becomes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topic_exercise_type, 1);
        sViewsWithIds.put(R.id.topic_exercise_title, 2);
        sViewsWithIds.put(R.id.topic_exercise_choose_list, 3);
        sViewsWithIds.put(R.id.btn_sub, 4);
        sViewsWithIds.put(R.id.topic_exercise_choose_parse_layout, 5);
        sViewsWithIds.put(R.id.topic_exercise_mine_answer_tag, 6);
        sViewsWithIds.put(R.id.topic_exercise_mine_answer_value, 7);
        sViewsWithIds.put(R.id.topic_exercise_reference_answer_tag, 8);
        sViewsWithIds.put(R.id.topic_exercise_reference_answer_value, 9);
        sViewsWithIds.put(R.id.topic_exercise_analyze_tag, 10);
        sViewsWithIds.put(R.id.topic_exercise_analyze_value, 11);
        sViewsWithIds.put(R.id.topic_exercise_error_btn, 12);
    }

    public FragmentChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, e.g. bindings[4] is the
        // btn_sub Button and comes first, while bindings[1], topic_exercise_type, comes last; the
        // 0 is the local field count, as no observable fields are used.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate this view, then setRootTag ties the root
        // to this binding.
        this.layout_2.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read and written only under the lock on this, because the binding pass
        // can be requested from different threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted, nothing is stored, and the method
        // always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings reports false afterwards until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
