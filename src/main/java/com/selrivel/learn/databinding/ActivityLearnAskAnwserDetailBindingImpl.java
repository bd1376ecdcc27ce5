/*
 * Connects a layout whose root is a LinearLayout to an included bottom commit binding, a
 * HeaderViewLayout and a RecyclerView, all located once at construction through mapBindings. The
 * class holds no variables of its own. Its only state is mDirtyFlags: bit 0x1 marks a change
 * reported by the included binding, and bit 0x2 marks a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the included binding,
 * so the included views are refreshed whenever this binding is.
 */
package com.selrivel.learn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivel.learn.BR;
import com.selrivel.learn.R;

public class ActivityLearnAskAnwserDetailBindingImpl extends ActivityLearnAskAnwserDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the four binding slots; slot 0, the root, includes the
        // class_detail_bottom_commit layout, whose binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"class_detail_bottom_commit"},
            new int[] {1},
            new int[] {com.selrivel.course.R.layout.class_detail_bottom_commit});
        // Ids mapped here land in slots 2 and 3, the header and the list, so with the root in slot
        // 0 and the include in slot 1 the array passed to mapBindings needs length 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.learn_ask_answer_rv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLearnAskAnwserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLearnAskAnwserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: index 0 is the included binding, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.selrivel.course.databinding.ClassDetailBottomCommitBinding) bindings[1]
            , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers the included binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.bottomCommitLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so hasPendingBindings stays true until both
        // have rebound.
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
        if (bottomCommitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id, even unknown ones, so the result can't be used
     * to detect a wrong id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomCommitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomCommitLayout((com.selrivel.course.databinding.ClassDetailBottomCommitBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeBottomCommitLayout(com.selrivel.course.databinding.ClassDetailBottomCommitBinding BottomCommitLayout, int fieldId) {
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
            // Flags are cleared under the lock before the included binding rebinds, so a change it
            // reports during that pass sets bit 0x1 again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomCommitLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomCommitLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
