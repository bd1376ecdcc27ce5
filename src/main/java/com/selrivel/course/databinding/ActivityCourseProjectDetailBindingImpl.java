/*
 * Binds the course project detail layout to typed view fields. The constructor has mapBindings
 * collect the root and the seven id-bearing views into an eight-slot array by index, passes them
 * to the parent's fields, then schedules a first rebind. The two view stubs are wrapped in proxies
 * that name this binding as their container, so once a stub is inflated its own binding runs
 * inside executeBindings. No variables or observed fields exist, so the single dirty bit, guarded
 * by synchronized(this), only records whether a rebind is pending.
 */
package com.selrivel.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrivel.course.R;

public  class ActivityCourseProjectDetailBindingImpl extends ActivityCourseProjectDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, so these slots 1 to
        // 7 must match the count 8 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.course_detail_content, 2);
        sViewsWithIds.put(R.id.mTabLayout, 3);
        sViewsWithIds.put(R.id.mContent, 4);
        sViewsWithIds.put(R.id.class_detail_bottom, 5);
        sViewsWithIds.put(R.id.class_detail_bottom_commit, 6);
        sViewsWithIds.put(R.id.course_open_ask, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCourseProjectDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCourseProjectDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. headLayout is bound from slot 1 only
        // when that view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (bindings[1] != null) ? HeadImageLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        // Lets each stub proxy link the binding it creates on inflation back to this one, which
        // executeBindings then reaches through getBinding.
        this.classDetailBottom.setContainingBinding(this);
        this.classDetailBottomCommit.setContainingBinding(this);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of the root return this instance.
        setRootTag(root);
        // Sets the dirty bit and requests the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock so the rebind request does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags start as all ones, so this reports pending even before invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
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
            // Flags are cleared before the work, so an invalidation arriving during the pass sets
            // them again instead of being lost.
            mDirtyFlags = 0;
        }
        // A stub's binding is null until the stub has been inflated, so each is run only once it
        // exists.
        if (this.classDetailBottom.getBinding() != null) {
            executeBindingsOn(classDetailBottom.getBinding());
        }
        if (this.classDetailBottomCommit.getBinding() != null) {
            executeBindingsOn(classDetailBottomCommit.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
