/*
 * Gives typed access to the guide page layout: its ViewPager2 and the LinearLayout under it. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_guide_page. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.selrivel.newbankao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.selrivel.newbankao.R;

public abstract class ActivityGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewpager2;

  @NonNull
  public final LinearLayout viewpager2Bottom;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and
   * ActivityGuidePageBindingImpl passes 0.
   */
  protected ActivityGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewpager2,
      LinearLayout viewpager2Bottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager2 = viewpager2;
    this.viewpager2Bottom = viewpager2Bottom;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the XML root are not applied and nothing is
    // attached.
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, null, false, component);
  }

  public static ActivityGuidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects LAYOUT_ACTIVITYGUIDEPAGE in DataBinderMapperImpl, which
    // checks the view's tag before building the binding that is cast here.
    return (ActivityGuidePageBinding)bind(component, view, R.layout.activity_guide_page);
  }
}
