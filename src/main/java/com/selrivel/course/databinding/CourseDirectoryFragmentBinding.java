/*
 * Abstract data binding for the course_directory_fragment layout, exposing its RecyclerView as a
 * field. Each inflate or bind overload without a component argument passes DataBindingUtil's
 * default component to the matching deprecated overload. That overload hands the layout id to
 * ViewDataBinding so the library can inflate or bind the views and return the concrete binding.
 * The casts rely on the library mapping this layout id to a subclass of this type.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivel.course.R;

public abstract class CourseDirectoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseDirectoryRv;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks. The base
   * constructor runs before the RecyclerView field is stored.
   */
  protected CourseDirectoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView courseDirectoryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDirectoryRv = courseDirectoryRv;
  }

  @NonNull
  public static CourseDirectoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see CourseDirectoryFragmentBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static CourseDirectoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CourseDirectoryFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.course_directory_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDirectoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see CourseDirectoryFragmentBinding#inflate(LayoutInflater)
   */
  @Deprecated
  @NonNull
  public static CourseDirectoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no layout params
    // from a container.
    return (CourseDirectoryFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.course_directory_fragment, null, false, component);
  }

  @NonNull
  public static CourseDirectoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see CourseDirectoryFragmentBinding#bind(View)
   */
  @Deprecated
  @NonNull
  public static CourseDirectoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the protected static bind on ViewDataBinding, which builds the binding for this layout
    // id over an already inflated view.
    return (CourseDirectoryFragmentBinding)bind(component, view, R.layout.course_directory_fragment);
  }
}
