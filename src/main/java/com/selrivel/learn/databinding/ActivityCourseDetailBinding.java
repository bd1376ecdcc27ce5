/*
 * Exposes the views of the activity_course_detail layout. They are a ViewStubProxy, a
 * ConstraintLayout content area, a RecyclerView, a FloatingActionButton, and a nested
 * LearnHeadImageLayoutBinding that may be null. The inflate and bind overloads without a component
 * look up DataBindingUtil.getDefaultComponent() and forward to the variants taking one. Those
 * resolve through ViewDataBinding with this layout id. The concrete subclass fills the fields and
 * decides whether headLayout exists.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.learn.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  /**
   * A proxy over a ViewStub: the stub's contents are reached through getViewStub, isInflated,
   * getRoot or getBinding once inflated.
   */
  @NonNull
  public final ViewStubProxy courseDetailBottom;

  @NonNull
  public final ConstraintLayout courseDetailContent;

  @NonNull
  public final RecyclerView courseDetailRv;

  @NonNull
  public final FloatingActionButton courseDetailWrite;

  /**
   * Nullable, unlike the other fields: it is a binding of the head layout rather than a view, and
   * it is null when that view is absent from the inflated hierarchy.
   */
  @Nullable
  public final LearnHeadImageLayoutBinding headLayout;

  /**
   * Every argument is stored as given, including a null headLayout, and the parent keeps
   * _localFieldCount.
   */
  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy courseDetailBottom, ConstraintLayout courseDetailContent,
      RecyclerView courseDetailRv, FloatingActionButton courseDetailWrite,
      LearnHeadImageLayoutBinding headLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDetailBottom = courseDetailBottom;
    this.courseDetailContent = courseDetailContent;
    this.courseDetailRv = courseDetailRv;
    this.courseDetailWrite = courseDetailWrite;
    this.headLayout = headLayout;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_course_detail and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the inflated root has no parent layout parameters yet.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the bound result, which requires a view inflated from activity_course_detail.
    return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
  }
}
