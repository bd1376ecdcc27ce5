/*
 * Concrete binding for activity_learn_ask_anwser_detail3 that maps its views and also drives the
 * binding of an included class_detail_bottom_commit2 layout. Static tables tell mapBindings where
 * the include and the two id'd views land in the bindings array. Invalidation, pending checks,
 * lifecycle owner and bindings passes are all forwarded to the nested bottomCommitLayout, and its
 * whole-object changes set dirty bit 0x1 here. No variables of its own are bound.
 */
package com.selrivel.mineinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivel.mineinfo.BR;
import com.selrivel.mineinfo.R;

public class ActivityLearnAskAnwserDetail3BindingImpl extends ActivityLearnAskAnwserDetail3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the bindings array. Include 0 places layout
        // class_detail_bottom_commit2 under the root view, at index 0, into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"class_detail_bottom_commit2"},
            new int[] {1},
            new int[] {com.selrivel.mineinfo.R.layout.class_detail_bottom_commit2});
        // Slots 2 and 3 follow the include's slot 1, and slot 0 is the root, which gives the array
        // size of 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.learn_ask_answer_rv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLearnAskAnwserDetail3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[4] in which slot 1 holds the nested binding for the
        // include, not a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLearnAskAnwserDetail3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local field 0, for the nested binding.
        super(bindingComponent, root, 1
            , (com.selrivel.mineinfo.databinding.ClassDetailBottomCommit2Binding) bindings[1]
            , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers bottomCommitLayout as local field 0, so its changes arrive in onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.bottomCommitLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on root, so a later bind on that view finds it.
        setRootTag(root);
        // Runs only after every field is set, so the first rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for the binding itself. Overwriting the flags here also drops
                // any 0x1 bit set earlier by the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because it keeps its own dirty state.
        bottomCommitLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child keeps its own flags, so this binding also counts as pending when only the
        // child has changes.
        if (bottomCommitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value, because the flag mapping
        // lists no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the nested binding observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        bottomCommitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bottomCommitLayout, is observed. Any other id returns false, and
        // nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomCommitLayout((com.selrivel.mineinfo.databinding.ClassDetailBottomCommit2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for BR._all, a change to the whole object. A change to a single field returns
     * false and schedules nothing.
     */
    private boolean onChangeBottomCommitLayout(com.selrivel.mineinfo.databinding.ClassDetailBottomCommit2Binding BottomCommitLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the child runs, so a change arriving during
            // the child's pass sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // Lets the nested binding evaluate its own pending changes in this same pass.
        executeBindingsOn(bottomCommitLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomCommitLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
