/*
 * Wraps an inflated PDF-detail view tree so that the header, a RelativeLayout container and a
 * PDFViewPager can be reached as fields of the parent binding. The public constructor walks the
 * tree once through mapBindings using the id-to-slot table. The private constructor then casts
 * each slot to its view type and tags the root. The layout has no variables and no observed
 * fields, so the dirty flag only records that a bind is pending, and executeBindings clears it.
 */
package com.selrivel.mineinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrivel.mineinfo.R;

public class ActivityPdfDetailBindingImpl extends ActivityPdfDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array; index 0 holds the root, so the ids
        // take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.remote_pdf_root, 2);
        sViewsWithIds.put(R.id.pdfViewPager, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPdfDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root plus three views with ids. Adding an entry to
        // sViewsWithIds without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPdfDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order rather than slot order, so slot 3
        // (pager) comes before slot 2 (RelativeLayout); the 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[1]
            , (es.voghdev.pdfviewpager.library.PDFViewPager) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later bind calls on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; requestRebind then schedules executeBindings.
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
        // With no layout variables, this returns true for any id and stores nothing.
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
            // There is nothing to write to the views, so this only resets the flags, making
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
