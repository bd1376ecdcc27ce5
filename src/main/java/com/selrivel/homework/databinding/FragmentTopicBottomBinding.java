/*
 * Holds references to the views of the fragment_topic_bottom layout: a title, an image and a list
 * of the custom RecyclerviewAtViewPager2 type. Static factories build the holder by inflating that
 * layout or by wrapping an existing view. Overloads without a component argument use
 * DataBindingUtil's default component and forward to the overload that accepts one, which passes
 * the layout resource to the ViewDataBinding base class.
 */
package com.selrivel.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivel.common.customizeview.RecyclerviewAtViewPager2;
import com.selrivel.homework.R;

public abstract class FragmentTopicBottomBinding extends ViewDataBinding {
  /**
   * Typed as RecyclerviewAtViewPager2 rather than a plain RecyclerView, so callers can use that
   * class's own members without casting.
   */
  @NonNull
  public final RecyclerviewAtViewPager2 bottomChooseRv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView topicBottomTitle;

  /**
   * The three views arrive in the order the subclass passes them; a swap would fail at the call
   * because their types differ.
   */
  protected FragmentTopicBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerviewAtViewPager2 bottomChooseRv, ImageView imageView, TextView topicBottomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomChooseRv = bottomChooseRv;
    this.imageView = imageView;
    this.topicBottomTitle = topicBottomTitle;
  }

  /**
   * root is non-null here, while the four-argument overload also accepts null.
   */
  @NonNull
  public static FragmentTopicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentTopicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicBottomBinding>inflateInternal(inflater, R.layout.fragment_topic_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static FragmentTopicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicBottomBinding>inflateInternal(inflater, R.layout.fragment_topic_bottom, null, false, component);
  }

  public static FragmentTopicBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from fragment_topic_bottom.
   */
  @Deprecated
  public static FragmentTopicBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopicBottomBinding)bind(component, view, R.layout.fragment_topic_bottom);
  }
}
