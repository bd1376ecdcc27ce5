/*
 * Concrete data binding for mine_gzh_layout, with no variables and no observed fields. A static
 * table maps each view id to a slot in the array that mapBindings fills from the root. The private
 * constructor casts those slots and passes them to the base class. mDirtyFlags records whether a
 * rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports it, each under the instance lock.
 */
package com.selrivel.mineinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MineGzhLayoutBindingImpl extends MineGzhLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the id'd children, and slot 0 is left for the root, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrivel.mineinfo.R.id.header_title, 1);
        sViewsWithIds.put(com.selrivel.mineinfo.R.id.textView5, 2);
        sViewsWithIds.put(com.selrivel.mineinfo.R.id.mine_gzh_time, 3);
        sViewsWithIds.put(com.selrivel.mineinfo.R.id.imageView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineGzhLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 5-element array with the root at 0 and each listed
        // view at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineGzhLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed. The arguments follow the base
        // constructor's order, not slot order; for example, imageView is slot 4 but goes second.
        super(bindingComponent, root, 0
            , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to root so a later bind can
        // find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit this layout uses.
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
        // Returns true for every variable id, even though the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, the method only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; once the constructor's invalidateAll runs, the value narrows to
     * 0x1 until executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
