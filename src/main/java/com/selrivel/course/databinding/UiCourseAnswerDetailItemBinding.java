/*
 * Binds ui_course_answer_detail_item, a ConstraintLayout root with six required children: three
 * TextViews, a LinearLayout, a CircleImageView and a plain View. Both inflate overloads produce
 * the root and call bind. bind resolves the six ids in a fixed order and stops at the first that
 * cannot be found. The holder is built only when all six are present, so every public field is
 * non-null on a returned instance.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.course.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UiCourseAnswerDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView askAnswerItemContent;

  /**
   * Typed as LinearLayout, so code that adds views to it depends on the layout declaring a
   * LinearLayout under ask_answer_item_image_list.
   */
  @NonNull
  public final LinearLayout askAnswerItemImageList;

  /**
   * CircleImageView comes from the de.hdodenhof library, so that library must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final CircleImageView askAnswerItemImg;

  @NonNull
  public final TextView askAnswerItemName;

  @NonNull
  public final TextView askAnswerItemTime;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View view4;

  private UiCourseAnswerDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView askAnswerItemContent, @NonNull LinearLayout askAnswerItemImageList,
      @NonNull CircleImageView askAnswerItemImg, @NonNull TextView askAnswerItemName,
      @NonNull TextView askAnswerItemTime, @NonNull View view4) {
    this.rootView = rootView;
    this.askAnswerItemContent = askAnswerItemContent;
    this.askAnswerItemImageList = askAnswerItemImageList;
    this.askAnswerItemImg = askAnswerItemImg;
    this.askAnswerItemName = askAnswerItemName;
    this.askAnswerItemTime = askAnswerItemTime;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseAnswerDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseAnswerDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root. Adding to the parent is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_course_answer_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseAnswerDetailItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order sets which id is reported. If both ask_answer_item_content and
      // ask_answer_item_name are missing, the message names content because it is tried first.
      id = R.id.ask_answer_item_content;
      TextView askAnswerItemContent = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemContent == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_image_list;
      LinearLayout askAnswerItemImageList = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemImageList == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_img;
      // The result is assigned to the CircleImageView variable, so a view of an unrelated class
      // under this id fails with ClassCastException rather than the missing-view message.
      CircleImageView askAnswerItemImg = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemImg == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_name;
      TextView askAnswerItemName = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemName == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_time;
      TextView askAnswerItemTime = ViewBindings.findChildViewById(rootView, id);
      if (askAnswerItemTime == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups have succeeded.
      return new UiCourseAnswerDetailItemBinding((ConstraintLayout) rootView, askAnswerItemContent,
          askAnswerItemImageList, askAnswerItemImg, askAnswerItemName, askAnswerItemTime, view4);
    }
    // id holds the failing lookup. For example, if the first three are found but
    // ask_answer_item_name is not, the message names ask_answer_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
