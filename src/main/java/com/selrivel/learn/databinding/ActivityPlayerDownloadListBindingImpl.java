/*
 * Builds a data-binding object for a layout whose root is a RelativeLayout holding nine identified
 * child views, with no bound variables and no expressions. The static table tells mapBindings
 * which array slot each view ID fills, and the private constructor hands those slots to the
 * superclass. The dirty-flag methods only track whether a rebind is pending, since executeBindings
 * has nothing to apply.
 */
package com.selrivel.learn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivel.learn.R;

public class ActivityPlayerDownloadListBindingImpl extends ActivityPlayerDownloadListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array. Slot 0 is reserved for the root, so the nine IDs
        // take slots 1 to 9 and mapBindings below is asked for 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alivc_title, 1);
        sViewsWithIds.put(R.id.alivc_cache_video_recyclerView, 2);
        sViewsWithIds.put(R.id.alivc_not_cache_video, 3);
        sViewsWithIds.put(R.id.alivc_fl_cache_bottom, 4);
        sViewsWithIds.put(R.id.alivc_progress_bar_healthy, 5);
        sViewsWithIds.put(R.id.alivc_tv_cache_size, 6);
        sViewsWithIds.put(R.id.alivc_fl_edit_bottom, 7);
        sViewsWithIds.put(R.id.alivc_tv_all_selected, 8);
        sViewsWithIds.put(R.id.alivc_tv_delete, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPlayerDownloadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerDownloadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the table: bindings[2] is the RecyclerView because its ID maps to
        // 2. The arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag attaches this binding to the root so the
        // binding can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this object's lock, so an invalidate
        // and an execute on different threads see a consistent value.
        synchronized(this) {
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
        // Accepts any variable ID and value without storing either, and still reports success,
        // because this binding has no variable fields.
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
            // Clearing the flags is the whole rebind, since there is nothing to compute.
            // Afterwards hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
