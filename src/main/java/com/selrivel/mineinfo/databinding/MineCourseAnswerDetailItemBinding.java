/*
 * Holds typed references to the six child views of mine_course_answer_detail_item, rooted at a
 * ConstraintLayout, using plain view binding with no data variables. inflate builds the view tree
 * and passes it to bind. bind looks up each child by id and throws on the first absent one, so a
 * binding that gets constructed has every field set. The private constructor is reached only
 * through bind.
 */
package com.selrivel.mineinfo.databinding;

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

import com.selrivel.mineinfo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineCourseAnswerDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView askAnswerItemContent;

  @NonNull
  public final LinearLayout askAnswerItemImageList;

  @NonNull
  public final CircleImageView askAnswerItemImg;

  @NonNull
  public final TextView askAnswerItemName;

  @NonNull
  public final TextView askAnswerItemTime;

  @NonNull
  public final View view4;

  private MineCourseAnswerDetailItemBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the ConstraintLayout that bind was given, typed as the layout's root.
    return rootView;
  }

  @NonNull
  public static MineCourseAnswerDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCourseAnswerDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the parent's layout params still apply without
    // adding the view; the add happens below only when asked.
    View root = inflater.inflate(R.layout.mine_course_answer_detail_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind searches beneath root, so it works the same whether or not root was just attached.
    return bind(root);
  }

  @NonNull
  public static MineCourseAnswerDetailItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the view that was not
      // found.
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

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MineCourseAnswerDetailItemBinding((ConstraintLayout) rootView,
          askAnswerItemContent, askAnswerItemImageList, askAnswerItemImg, askAnswerItemName,
          askAnswerItemTime, view4);
    }
    // getResourceName turns the numeric id into its full resource name. If only
    // ask_answer_item_time were absent, the message would name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
