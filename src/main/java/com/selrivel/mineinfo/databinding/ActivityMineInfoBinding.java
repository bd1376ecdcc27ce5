/*
 * Typed handle on the activity_mine_info layout. It holds a header, a round avatar and four
 * ExtendView items as final fields, set once by the protected constructor. Static factories either
 * inflate R.layout.activity_mine_info or bind a view already inflated from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * into ViewDataBinding.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrivel.common.customizeview.ExtendView;
import com.selrivel.common.customizeview.HeaderViewLayout;
import com.selrivel.mineinfo.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMineInfoBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout headerTitle;

  /**
   * CircleImageView, from the hdodenhof library, draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView mineInfoAvatar;

  @NonNull
  public final ExtendView mineInfoItemCity;

  @NonNull
  public final ExtendView mineInfoItemDate;

  @NonNull
  public final ExtendView mineInfoItemName;

  @NonNull
  public final ExtendView mineInfoItemSex;

  /**
   * Views arrive by position, so a subclass must pass them in exactly this order. The parameters
   * are sorted by name, with headerTitle first and mineInfoItemSex last.
   */
  protected ActivityMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout headerTitle,
      CircleImageView mineInfoAvatar,
      ExtendView mineInfoItemCity,
      ExtendView mineInfoItemDate,
      ExtendView mineInfoItemName,
      ExtendView mineInfoItemSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.mineInfoAvatar = mineInfoAvatar;
    this.mineInfoItemCity = mineInfoItemCity;
    this.mineInfoItemDate = mineInfoItemDate;
    this.mineInfoItemName = mineInfoItemName;
    this.mineInfoItemSex = mineInfoItemSex;
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding as this type.
    return ViewDataBinding.<ActivityMineInfoBinding>inflateInternal(inflater, R.layout.activity_mine_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMineInfoBinding>inflateInternal(inflater, R.layout.activity_mine_info, null, false, component);
  }

  public static ActivityMineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_mine_info.
    return (ActivityMineInfoBinding)bind(component, view, R.layout.activity_mine_info);
  }
}
