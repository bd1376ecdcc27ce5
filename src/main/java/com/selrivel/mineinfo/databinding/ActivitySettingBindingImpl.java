/*
 * Builds the settings-screen binding from an inflated ConstraintLayout tree. mapBindings fills a
 * 13-slot array, using the id table to place the header, a logout Button, the switch rows, the
 * plain rows and two TextViews. The private constructor casts each slot and passes the views to
 * the parent class in its parameter order. The layout declares no variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * bit.
 */
package com.selrivel.mineinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrivel.mineinfo.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns the twelve id'd views to slots 1 to 12; slot 0 is the root, so each new entry
        // needs the next free slot and a larger array size below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.setting_password_tag, 2);
        sViewsWithIds.put(R.id.setting_password, 3);
        sViewsWithIds.put(R.id.setting_wifi_play_state, 4);
        sViewsWithIds.put(R.id.setting_only_wifi_download, 5);
        sViewsWithIds.put(R.id.setting_only_wifi_play, 6);
        sViewsWithIds.put(R.id.setting_play_stop_download, 7);
        sViewsWithIds.put(R.id.setting_yszc, 8);
        sViewsWithIds.put(R.id.setting_yhxy, 9);
        sViewsWithIds.put(R.id.setting_ysjqd, 10);
        sViewsWithIds.put(R.id.setting_zxzh, 11);
        sViewsWithIds.put(R.id.setting_logout, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus twelve mapped views; an index in sViewsWithIds at or above this
        // count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the Button from slot 12
        // is second, and slot 8 comes after slots 9 and 10. Each cast must match the view type
        // declared in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[1]
            , (android.widget.Button) bindings[12]
            , (com.selrivel.common.customizeview.ExtendSwitchView) bindings[5]
            , (com.selrivel.common.customizeview.ExtendSwitchView) bindings[6]
            , (com.selrivel.common.customizeview.ExtendView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.selrivel.common.customizeview.ExtendSwitchView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.selrivel.common.customizeview.ExtendView) bindings[9]
            , (com.selrivel.common.customizeview.ExtendView) bindings[10]
            , (com.selrivel.common.customizeview.ExtendView) bindings[8]
            , (com.selrivel.common.customizeview.ExtendView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later bind calls on it can find the same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to bit 0, the only one used, then requestRebind schedules
                // executeBindings.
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
        // Returns true for any variable id without storing the value, as the layout has no
        // variables.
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
            // Clearing the flag is the whole bind step here; hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
