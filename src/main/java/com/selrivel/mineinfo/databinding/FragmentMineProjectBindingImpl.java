/*
 * Concrete form of the profile page binding. It maps the eighteen child ids to slots 1–18 of a
 * bindings array, with slot 0 as the scroll view at the root, then casts each slot into the
 * superclass fields. The layout has no variables or observable fields, so the dirty-flag cycle
 * only marks and clears a single bit. invalidateAll asks for a rebind, and executeBindings simply
 * resets the flag.
 */
package com.selrivel.mineinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrivel.mineinfo.R;

public class FragmentMineProjectBindingImpl extends FragmentMineProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is the view id and the value is its slot in the bindings array that mapBindings
        // fills. The slots must stay within the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_project_avatar, 1);
        sViewsWithIds.put(R.id.mine_project_sao_yi_sao, 2);
        sViewsWithIds.put(R.id.mine_project_setting, 3);
        sViewsWithIds.put(R.id.mine_project_name, 4);
        sViewsWithIds.put(R.id.mine_project_mine_order, 5);
        sViewsWithIds.put(R.id.mine_project_ping_order, 6);
        sViewsWithIds.put(R.id.mine_project_receive_money, 7);
        sViewsWithIds.put(R.id.mine_project_mine_account, 8);
        sViewsWithIds.put(R.id.mine_project_address, 9);
        sViewsWithIds.put(R.id.mine_project_coupon, 10);
        sViewsWithIds.put(R.id.mine_project_group_message, 11);
        sViewsWithIds.put(R.id.mine_project_zlyj, 12);
        sViewsWithIds.put(R.id.mine_project_bkxx, 13);
        sViewsWithIds.put(R.id.mine_project_gzh, 14);
        sViewsWithIds.put(R.id.mine_project_news, 15);
        sViewsWithIds.put(R.id.mine_project_call, 16);
        sViewsWithIds.put(R.id.mine_project_questions, 17);
        sViewsWithIds.put(R.id.mine_project_error, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMineProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 19 covers slot 0 for the root plus the eighteen mapped slots. A new id
        // mapped to 19 would need this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMineProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot the static table assigned to it. For example, the
        // address row is first because fields are ordered alphabetically, and it reads bindings[9]
        // because its id maps to 9.
        super(bindingComponent, root, 0
            , (com.selrivel.common.customizeview.ExtendView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.selrivel.common.customizeview.ExtendView) bindings[13]
            , (com.selrivel.common.customizeview.ExtendView) bindings[16]
            , (com.selrivel.common.customizeview.ExtendView) bindings[10]
            , (com.selrivel.common.customizeview.ExtendView) bindings[18]
            , (com.selrivel.common.customizeview.ExtendView) bindings[11]
            , (com.selrivel.common.customizeview.ExtendView) bindings[14]
            , (com.selrivel.common.customizeview.ExtendView) bindings[8]
            , (com.selrivel.common.customizeview.ExtendView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.selrivel.common.customizeview.ExtendView) bindings[15]
            , (com.selrivel.common.customizeview.ExtendView) bindings[6]
            , (com.selrivel.common.customizeview.ExtendView) bindings[17]
            , (com.selrivel.common.customizeview.ExtendView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.selrivel.common.customizeview.ExtendView) bindings[12]
            );
        // Slot 0 is always the root view handed to mapBindings.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root before setRootTag stores this binding there. That lets a
        // later bind on the same view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass of executeBindings right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-ones field value with the single bit used by this layout.
            // That makes hasPendingBindings true until executeBindings runs.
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
        // There are no layout variables, so nothing is stored. Any id is still reported as
        // accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a change never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock as invalidateAll keeps a concurrent
            // invalidation from being lost halfway through.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
