/*
 * Concrete binding for activity_course_detail. The static table maps five view ids to slots of the
 * array that mapBindings fills from the root. The private constructor turns those slots into the
 * parent's fields, binding the head view as its own LearnHeadImageLayoutBinding. With no variables
 * or observed fields, mDirtyFlags only marks a pending rebind. executeBindings clears it and runs
 * the stub's binding once the stub has inflated.
 */
package com.selrivel.learn.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selrivel.learn.R;

public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices here must agree with the bindings[] indices in the private constructor, and
        // slot 0 is reserved for the root found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.course_detail_content, 2);
        sViewsWithIds.put(R.id.course_detail_rv, 3);
        sViewsWithIds.put(R.id.course_detail_write, 4);
        sViewsWithIds.put(R.id.course_detail_bottom, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 6 is the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the head view found by id. If present it is wrapped by
        // LearnHeadImageLayoutBinding.bind, otherwise headLayout stays null.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[5])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (bindings[1] != null) ? com.selrivel.learn.databinding.LearnHeadImageLayoutBinding.bind((android.view.View) bindings[1]) : null
            );
        // Links the proxy to this binding so its component is used when the stub inflates.
        this.courseDetailBottom.setContainingBinding(this);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the root's tag and then calling setRootTag makes
        // DataBindingUtil.getBinding(root) return this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a rebind as pending, and requestRebind schedules executeBindings,
                // which resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, because the flags start as
            // all ones and then 0x1.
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
        // Nothing is observed (_localFieldCount is 0), so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only an inflated stub holding a data-bound layout has a binding, and its pending
        // bindings are run here.
        if (courseDetailBottom.getBinding() != null) {
            executeBindingsOn(courseDetailBottom.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
