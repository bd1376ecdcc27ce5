/*
 * Concrete binding for the cache download dialog layout. The constructor collects the layout's
 * views into a five-slot array via mapBindings, hands four of them to the parent, and keeps the
 * FrameLayout root itself. With no variables and no observed fields, binding work is clearing the
 * dirty flag and running the stub's nested bindings once the stub has been inflated.
 */
package com.selrivel.course.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selrivel.course.R;

public class DialogClassroomCacheDownloadBindingImpl extends DialogClassroomCacheDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 4 and mapBindings needs 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cache_course_dialog, 1);
        sViewsWithIds.put(R.id.mTabLayout, 2);
        sViewsWithIds.put(R.id.mContent, 3);
        sViewsWithIds.put(R.id.cache_course_list_bottom, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogClassroomCacheDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogClassroomCacheDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[4])
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        // Links the stub proxy to this binding, so the binding created when the stub inflates is
        // tied to this one.
        this.cacheCourseListBottom.setContainingBinding(this);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can later be found from the view.
        setRootTag(root);
        // The dirty flags start as all ones from the field initializer, which runs before this
        // constructor body. invalidateAll then sets them to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            mDirtyFlags = 0;
        }
        // The nested binding is null until the stub is inflated, so its bindings run only after
        // that.
        if (cacheCourseListBottom.getBinding() != null) {
            executeBindingsOn(cacheCourseListBottom.getBinding());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
