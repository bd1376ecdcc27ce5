/*
 * Binds activity_order_detail. The id table gives the header slot 1 and the nine ExtendDetailView
 * rows slots 2 to 10, and the base class collects them into an 11-slot array. The constructor
 * casts them into the ActivityOrderDetailBinding fields, keeps the root LinearLayout and tags it
 * with this binding. No variables or observable fields exist, so the single dirty flag is all of
 * the state.
 */
package com.selrivel.mineinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrivel.mineinfo.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this table, not field order, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.order_detail_no, 2);
        sViewsWithIds.put(R.id.order_detail_state, 3);
        sViewsWithIds.put(R.id.order_detail_title, 4);
        sViewsWithIds.put(R.id.order_detail_buger, 5);
        sViewsWithIds.put(R.id.order_detail_money, 6);
        sViewsWithIds.put(R.id.order_detail_order_money, 7);
        sViewsWithIds.put(R.id.order_detail_pay_way, 8);
        sViewsWithIds.put(R.id.order_detail_date, 9);
        sViewsWithIds.put(R.id.order_detail_time, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus ten ids, with 10 as the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast lands on the superclass parameter of the same name; for example,
        // orderDetailBuger gets slot 5 and orderDetailDate gets slot 9. With nine casts of the
        // same type, a misplaced index still compiles.
        super(bindingComponent, root, 0
            , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[1]
            , (com.selrivel.common.customizeview.ExtendDetailView) bindings[5]
            , (com.selrivel.common.customizeview.ExtendDetailView) bindings[9]
            , (com.selrivel.common.customizeview.ExtendDetailView) bindings[6]
            , (com.selrivel.common.customizeview.ExtendDetailView) bindings[2]
            , (com.selrivel.common.customizeview.ExtendDetailView) bindings[7]
            , (com.selrivel.common.customizeview.ExtendDetailView) bindings[8]
            , (com.selrivel.common.customizeview.ExtendDetailView) bindings[3]
            , (com.selrivel.common.customizeview.ExtendDetailView) bindings[10]
            , (com.selrivel.common.customizeview.ExtendDetailView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flags with the single bit 0x1.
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
        // Any id counts as set, and no variable is stored.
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
        synchronized(this) {
            // Resets the flags to 0 so hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
