package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.selrivel.course.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_course_project_detail. The two bottom areas are ViewStub proxies, and
 * headLayout is the binding of an included layout, not a plain view.
 */
public abstract class ActivityCourseProjectDetailBinding extends ViewDataBinding {
  /**
   * classDetailBottom and classDetailBottomCommit exist only as stubs until inflated. Check
   * isInflated() or getBinding() before reaching their views.
   */
  @NonNull
  public final ViewStubProxy classDetailBottom;

  @NonNull
  public final ViewStubProxy classDetailBottomCommit;

  @NonNull
  public final ConstraintLayout courseDetailContent;

  @NonNull
  public final ImageView courseOpenAsk;

  /**
   * The included head layout's views are reached through this nested binding.
   */
  @NonNull
  public final HeadImageLayoutBinding headLayout;

  @NonNull
  public final ViewPager2 mContent;

  @NonNull
  public final TabLayout mTabLayout;

  protected ActivityCourseProjectDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy classDetailBottom, ViewStubProxy classDetailBottomCommit,
      ConstraintLayout courseDetailContent, ImageView courseOpenAsk,
      HeadImageLayoutBinding headLayout, ViewPager2 mContent, TabLayout mTabLayout) {
    // The local field count tells the base class how many observable fields it must watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.classDetailBottom = classDetailBottom;
    this.classDetailBottomCommit = classDetailBottomCommit;
    this.courseDetailContent = courseDetailContent;
    this.courseOpenAsk = courseOpenAsk;
    this.headLayout = headLayout;
    this.mContent = mContent;
    this.mTabLayout = mTabLayout;
  }

  @NonNull
  public static ActivityCourseProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityCourseProjectDetailBinding#inflate(LayoutInflater, ViewGroup,
   * boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCourseProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityCourseProjectDetailBinding>inflateInternal(inflater, R.layout.activity_course_project_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityCourseProjectDetailBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCourseProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached. The caller must add it
    // somewhere.
    return ViewDataBinding.<ActivityCourseProjectDetailBinding>inflateInternal(inflater, R.layout.activity_course_project_detail, null, false, component);
  }

  public static ActivityCourseProjectDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link ActivityCourseProjectDetailBinding#bind(View)} instead.
   */
  @Deprecated
  public static ActivityCourseProjectDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of an activity_course_project_detail layout.
    return (ActivityCourseProjectDetailBinding)bind(component, view, R.layout.activity_course_project_detail);
  }
}
