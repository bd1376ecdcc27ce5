/*
 * Concrete binding for activity_course_and_handout_cache_detail. A static table maps three view
 * ids to slots of the array that mapBindings fills from the root, and the private constructor
 * casts those slots into the parent's fields. The layout has no variables or observed fields, so
 * mDirtyFlags only records whether a rebind is pending. executeBindings only clears that flag and
 * forwards to the stub's binding once the stub has inflated.
 */
package com.selrivel.learn.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selrivel.learn.R;

public class ActivityCourseAndHandoutCacheDetailBindingImpl extends ActivityCourseAndHandoutCacheDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indices read in the private constructor. Slot 0 is the
        // root, which mapBindings finds by its tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.course_and_handout_rv, 2);
        sViewsWithIds.put(R.id.course_and_handout_commit, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCourseAndHandoutCacheDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 4 is the root slot plus the three ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCourseAndHandoutCacheDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[3])
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[1]
            );
        // Gives the proxy this binding, whose component is then used to bind the layout the stub
        // inflates.
        this.courseAndHandoutCommit.setContainingBinding(this);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root, so
        // DataBindingUtil.getBinding(root) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending, and requestRebind schedules
                // executeBindings to clear it.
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
        boolean variableSet = true;
            // Stores nothing and reports every variable id as accepted, since the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (_localFieldCount is 0), so a field change never causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding() stays null until the stub has inflated a data-bound layout, so the nested
        // bindings run only after that.
        if (courseAndHandoutCommit.getBinding() != null) {
            executeBindingsOn(courseAndHandoutCommit.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
