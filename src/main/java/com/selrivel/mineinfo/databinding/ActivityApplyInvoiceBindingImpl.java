/*
 * Concrete binding for activity_apply_invoice that finds its views and keeps one dirty bit, but
 * evaluates no binding expressions. A static table maps view ids to slots of an array that
 * mapBindings fills, and the private constructor passes those slots to the superclass in its
 * parameter order. invalidateAll sets the dirty bit and requests a rebind, and executeBindings
 * only clears it again. Every read or write of mDirtyFlags is taken under this object's lock.
 */
package com.selrivel.mineinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivel.mineinfo.R;

public class ActivityApplyInvoiceBindingImpl extends ActivityApplyInvoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is nothing to describe here.
        sIncludes = null;
        // Slot 0 belongs to the root view, so the ids take indices 1 to 17. The array size of 18
        // passed to mapBindings is one more than the highest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb_qy, 3);
        sViewsWithIds.put(R.id.rb_gr, 4);
        sViewsWithIds.put(R.id.et_fa_piao, 5);
        sViewsWithIds.put(R.id.ll_shui_hao, 6);
        sViewsWithIds.put(R.id.et_shui_hao, 7);
        sViewsWithIds.put(R.id.ll_kai_hu, 8);
        sViewsWithIds.put(R.id.et_kai_hu, 9);
        sViewsWithIds.put(R.id.ll_yin_hang, 10);
        sViewsWithIds.put(R.id.et_yin_hang, 11);
        sViewsWithIds.put(R.id.ll_di_zhi, 12);
        sViewsWithIds.put(R.id.et_di_zhi, 13);
        sViewsWithIds.put(R.id.ll_dian_hua, 14);
        sViewsWithIds.put(R.id.et_dian_hua, 15);
        sViewsWithIds.put(R.id.et_you_xiang, 16);
        sViewsWithIds.put(R.id.tv_ti_jiao, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and returns an Object[18], where each slot holds the view whose id
     * maps to that index and slot 0 holds the root.
     */
    public ActivityApplyInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityApplyInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast pairs a slot with a parameter:
        // for example, slot 13, mapped from et_di_zhi, becomes etDiZhi, the first view argument.
        // If this list and the table fall out of step, the wrong view is bound or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located the root during mapping. setRootTag then records this
        // binding on root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so that the first executeBindings pass sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below. Setting it makes hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only invalidateAll and executeBindings change mDirtyFlags, so this is true from an
            // invalidation until the next bindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, because the flag mapping lists no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor passes a count of 0, so no change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the only work is resetting the flags so
            // that nothing counts as pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
