/*
 * Binds the learn ask answer detail layout, which contains the bottom commit layout as a nested
 * binding. The constructor has mapBindings fill eight slots: root at 0, the include at 1 and six
 * id views at 2 to 7. It registers the nested binding as the one observed local field and
 * schedules a rebind. Invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to the nested binding, so both rebind together; a change reported by the nested
 * binding sets bit 0x1 here.
 */
package com.selrivel.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrivel.course.BR;
import com.selrivel.course.R;

public  class ActivityLearnAskAnwserDetail2BindingImpl extends ActivityLearnAskAnwserDetail2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 8 matches the bindings count; setIncludes(0, ...) says the root holds one
        // include tagged class_detail_bottom_commit, placed in slot 1 and inflated from that
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"class_detail_bottom_commit"},
            new int[] {1},
            new int[] {R.layout.class_detail_bottom_commit});
        // Id views take slots 2 to 7 because slot 1 belongs to the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.iv2, 5);
        sViewsWithIds.put(R.id.iv3, 6);
        sViewsWithIds.put(R.id.learn_ask_answer_rv, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLearnAskAnwserDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLearnAskAnwserDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the nested binding.
        super(bindingComponent, root, 1
            , (com.selrivel.course.databinding.ClassDetailBottomCommitBinding) bindings[1]
            , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the nested binding so its change notices arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.bottomCommitLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits above the nested binding's bit 0x1; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too so both rebind in the same pass.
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
        // Pending work in the nested binding counts even when this binding's own flags are 0.
        if (bottomCommitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested binding follows the same lifecycle.
        bottomCommitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomCommitLayout((com.selrivel.course.databinding.ClassDetailBottomCommitBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomCommitLayout(com.selrivel.course.databinding.ClassDetailBottomCommitBinding BottomCommitLayout, int fieldId) {
        // Only a BR._all notice marks this binding dirty, by setting 0x1; other field ids leave
        // flags unchanged and return false.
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
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work now, inside this pass.
        executeBindingsOn(bottomCommitLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomCommitLayout
    flag mapping end*/
}
