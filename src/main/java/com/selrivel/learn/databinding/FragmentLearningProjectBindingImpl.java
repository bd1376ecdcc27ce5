/*
 * Concrete binding for fragment_learning_project that collects the layout's 20 views in one tree
 * walk and hands them to the superclass, with no variables or expressions to apply. sViewsWithIds
 * maps each view ID to a slot in a bindings array, with slot 0 kept for the root. The public
 * constructor fills the array through mapBindings, and the private one casts each slot into the
 * superclass fields. A dirty-flag long, guarded by synchronized(this), tracks whether a binding
 * pass is owed: construction marks it dirty and requests a rebind, and executeBindings only clears
 * it.
 */
package com.selrivel.learn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrivel.learn.R;

public class FragmentLearningProjectBindingImpl extends FragmentLearningProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null goes to mapBindings.
        sIncludes = null;
        // Slots 1 to 19 are for the named views and slot 0 is for the root, so the array needs 20
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.learn_project_live_cl, 2);
        sViewsWithIds.put(R.id.learn_project_live_tag, 3);
        sViewsWithIds.put(R.id.learn_project_live_title, 4);
        sViewsWithIds.put(R.id.learn_project_live_date, 5);
        sViewsWithIds.put(R.id.learn_project_live_more, 6);
        sViewsWithIds.put(R.id.learn_project_live_join, 7);
        sViewsWithIds.put(R.id.learn_project_live_none, 8);
        sViewsWithIds.put(R.id.learn_project_open_class_cl, 9);
        sViewsWithIds.put(R.id.learn_project_open_class_tag, 10);
        sViewsWithIds.put(R.id.learn_project_open_class_title, 11);
        sViewsWithIds.put(R.id.learn_project_open_class_date, 12);
        sViewsWithIds.put(R.id.learn_project_open_class_more, 13);
        sViewsWithIds.put(R.id.learn_project_open_class_join, 14);
        sViewsWithIds.put(R.id.learn_project_open_class_none, 15);
        sViewsWithIds.put(R.id.learn_project_experience_class, 16);
        sViewsWithIds.put(R.id.learn_project_mine_class, 17);
        sViewsWithIds.put(R.id.learn_project_mine_down, 18);
        sViewsWithIds.put(R.id.learn_project_mine_question, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLearningProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose ID is in sViewsWithIds
        // at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLearningProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass parameter order; for example, title is slot 1
        // but the last argument. The 0 means there are no local fields, because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.selrivel.common.customizeview.ExtendView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.selrivel.common.customizeview.ExtendView) bindings[17]
            , (com.selrivel.common.customizeview.ExtendView) bindings[18]
            , (com.selrivel.common.customizeview.ExtendView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty so that the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the layout has nothing to bind individually.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, and reading under the lock matches the
            // locked writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and stores nothing, since the layout declares no variables.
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
            // There is nothing to bind, so this only clears the flags; hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
