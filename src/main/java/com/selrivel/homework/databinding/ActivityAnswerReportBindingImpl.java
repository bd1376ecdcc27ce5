/*
 * Concrete binding for activity_answer_report. The public constructor has mapBindings walk the
 * root view, collect the views listed in sViewsWithIds into an array, and hand each slot to the
 * superclass constructor. No variables or expressions are bound, so the rebind cycle only toggles
 * one dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.selrivel.homework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivel.homework.R;

public class ActivityAnswerReportBindingImpl extends ActivityAnswerReportBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is reserved for the root view, so the registered ids fill slots 1 through 12.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.header_title, 1);
    sViewsWithIds.put(R.id.answer_report_content, 2);
    sViewsWithIds.put(R.id.nestedScrollView, 3);
    sViewsWithIds.put(R.id.answer_report_top_total_score, 4);
    sViewsWithIds.put(R.id.answer_report_top_object_score, 5);
    sViewsWithIds.put(R.id.answer_report_top_get_code, 6);
    sViewsWithIds.put(R.id.answer_report_type, 7);
    sViewsWithIds.put(R.id.answer_report_sheet, 8);
    sViewsWithIds.put(R.id.answer_report_bottom, 9);
    sViewsWithIds.put(R.id.answer_report_bottom_error_analysis, 10);
    sViewsWithIds.put(R.id.answer_report_bottom_all_analysis, 11);
    sViewsWithIds.put(R.id.answer_report_bottom_redo, 12);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAnswerReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: root slot 0 plus twelve id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAnswerReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the superclass parameters; for example, slot 9, registered for
    // answer_report_bottom, becomes answerReportBottom. The 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (com.selrivel.common.customizeview.HeaderViewLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag before setRootTag records this binding on the root, where it can
    // be retrieved later.
    this.mboundView0.setTag(null);
    setRootTag(root);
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

  /**
   * Accepts any id and returns true without storing anything.
   */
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
      // With nothing to apply, clearing the flags is the whole bind pass, and hasPendingBindings
      // then returns false.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x1 before
   * any rebind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
