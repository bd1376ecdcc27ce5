/*
 * Concrete binding for activity_do_homework. mapBindings gathers the root and the six views
 * registered in sViewsWithIds into a seven-slot array, and the private constructor passes them to
 * the superclass in its parameter order. No variables or expressions are bound, so the dirty flag
 * is set by invalidateAll and simply cleared by executeBindings.
 */
package com.selrivel.homework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivel.homework.R;

public class ActivityDoHomeworkBindingImpl extends ActivityDoHomeworkBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Id slots start at 1 because slot 0 holds the root view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.header_title, 1);
    sViewsWithIds.put(R.id.do_homework_title, 2);
    sViewsWithIds.put(R.id.do_homework_value_current, 3);
    sViewsWithIds.put(R.id.do_homework_value_all, 4);
    sViewsWithIds.put(R.id.do_homework_line, 5);
    sViewsWithIds.put(R.id.do_homework_content, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDoHomeworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is root slot 0 plus six id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityDoHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6, registered for do_homework_content, lands in doHomeworkContent, and slot 5 lands in
    // doHomeworkLine.
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag bit covers the whole binding.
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
    // Any id is reported as set, but nothing is stored.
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
  }
  /**
   * All bits are set at first, then reset to 0x1 by the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
