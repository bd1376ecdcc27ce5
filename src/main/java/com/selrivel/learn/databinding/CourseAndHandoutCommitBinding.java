/*
 * Declares the data-binding base type for the course_and_handout_commit layout, exposing its two
 * Buttons as public final fields that a subclass fills through the protected constructor. The
 * static inflate and bind overloads differ only in whether a parent and a binding component are
 * given. Those without a component fetch DataBindingUtil's default and delegate to the overload
 * that takes one.
 */
package com.selrivel.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.learn.R;

public abstract class CourseAndHandoutCommitBinding extends ViewDataBinding {
  @NonNull
  public final Button courseAndHandoutAll;

  @NonNull
  public final Button courseAndHandoutDelete;

  protected CourseAndHandoutCommitBinding(Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull Button courseAndHandoutAll,
      @NonNull Button courseAndHandoutDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseAndHandoutAll = courseAndHandoutAll;
    this.courseAndHandoutDelete = courseAndHandoutDelete;
  }

  @NonNull
  public static CourseAndHandoutCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseAndHandoutCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout ID and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CourseAndHandoutCommitBinding>inflateInternal(inflater, R.layout.course_and_handout_commit, root, attachToRoot, component);
  }

  @NonNull
  public static CourseAndHandoutCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseAndHandoutCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a standalone view with no parent layout params.
    return ViewDataBinding.<CourseAndHandoutCommitBinding>inflateInternal(inflater, R.layout.course_and_handout_commit, null, false, component);
  }

  public static CourseAndHandoutCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseAndHandoutCommitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding from the layout ID passed here, so the cast holds
    // only for a view built from this layout.
    return (CourseAndHandoutCommitBinding)bind(component, view, R.layout.course_and_handout_commit);
  }
}
