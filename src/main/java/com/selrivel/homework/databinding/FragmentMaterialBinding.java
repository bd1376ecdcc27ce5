/*
 * Declares the typed view fields for the material question layout (a LinearLayout, a ViewPager2
 * and two TextViews) plus static factories. The inflate overloads inflate
 * R.layout.fragment_material, and bind wraps an existing view of that layout. Both go through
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
import androidx.viewpager2.widget.ViewPager2;
import com.selrivel.homework.R;

public abstract class FragmentMaterialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ViewPager2 materialExerciseContent;

  @NonNull
  public final TextView materialExerciseTitle;

  @NonNull
  public final TextView materialExerciseType;

  /**
   * Stores the four views once each, in the parameter order subclasses must follow.
   */
  protected FragmentMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout2,
      ViewPager2 materialExerciseContent,
      TextView materialExerciseTitle,
      TextView materialExerciseType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout2 = layout2;
    this.materialExerciseContent = materialExerciseContent;
    this.materialExerciseTitle = materialExerciseTitle;
    this.materialExerciseType = materialExerciseType;
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the tree to root and only using root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMaterialBinding>inflateInternal(inflater, R.layout.fragment_material, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentMaterialBinding>inflateInternal(inflater, R.layout.fragment_material, null, false, component);
  }

  /**
   * Wraps a view already inflated from the material layout instead of inflating a new one.
   */
  public static FragmentMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_material.
    return (FragmentMaterialBinding)bind(component, view, R.layout.fragment_material);
  }
}
