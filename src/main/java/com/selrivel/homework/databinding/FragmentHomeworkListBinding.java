/*
 * Declares the typed view fields for the homework list layout (four TextViews, a RecyclerView and
 * a LinearLayout) plus static factories. The inflate overloads inflate
 * R.layout.fragment_homework_list, and bind wraps an existing view of that layout. Both go through
 * ViewDataBinding, which passes the found views to the protected constructor. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selrivel.homework.R;

public abstract class FragmentHomeworkListBinding extends ViewDataBinding {
  @NonNull
  public final TextView exerciseListCollectRecord;

  @NonNull
  public final TextView exerciseListErrorBook;

  @NonNull
  public final TextView exerciseListQuestionRecord;

  @NonNull
  public final RecyclerView exerciseListRecycler;

  @NonNull
  public final TextView homeworkListChooseProject;

  @NonNull
  public final LinearLayout mContent;

  /**
   * Stores each view once in its final field, in the parameter order subclasses must follow, with
   * mContent last.
   */
  protected FragmentHomeworkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exerciseListCollectRecord,
      TextView exerciseListErrorBook,
      TextView exerciseListQuestionRecord,
      RecyclerView exerciseListRecycler,
      TextView homeworkListChooseProject,
      LinearLayout mContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseListCollectRecord = exerciseListCollectRecord;
    this.exerciseListErrorBook = exerciseListErrorBook;
    this.exerciseListQuestionRecord = exerciseListQuestionRecord;
    this.exerciseListRecycler = exerciseListRecycler;
    this.homeworkListChooseProject = homeworkListChooseProject;
    this.mContent = mContent;
  }

  @NonNull
  public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the tree is added to root or whether root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeworkListBinding>inflateInternal(inflater, R.layout.fragment_homework_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached tree with no parent layout parameters.
    return ViewDataBinding.<FragmentHomeworkListBinding>inflateInternal(inflater, R.layout.fragment_homework_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from the homework list layout.
   */
  public static FragmentHomeworkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeworkListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed along must be the view's own for the cast to succeed.
    return (FragmentHomeworkListBinding)bind(component, view, R.layout.fragment_homework_list);
  }
}
