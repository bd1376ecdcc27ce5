/*
 * Holds typed references to the views of the course_answer_detail_item layout so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which inflates the layout
 * and hands the root to bind, or from bind called directly on a view that is already inflated.
 * bind finds all seven child views by id and passes them with the root to the private constructor,
 * so every instance has all seven references set. If any id is absent under the given root, no
 * instance is made and a NullPointerException names the missing resource.
 */
package com.selrivel.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.course.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CourseAnswerDetailItemBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind casts the root to ConstraintLayout when
   * it builds the instance.
   */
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
  public final ImageView askAnswerItemType;

  @NonNull
  public final View view4;

  private CourseAnswerDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView askAnswerItemContent, @NonNull LinearLayout askAnswerItemImageList,
      @NonNull CircleImageView askAnswerItemImg, @NonNull TextView askAnswerItemName,
      @NonNull TextView askAnswerItemTime, @NonNull ImageView askAnswerItemType,
      @NonNull View view4) {
    this.rootView = rootView;
    this.askAnswerItemContent = askAnswerItemContent;
    this.askAnswerItemImageList = askAnswerItemImageList;
    this.askAnswerItemImg = askAnswerItemImg;
    this.askAnswerItemName = askAnswerItemName;
    this.askAnswerItemTime = askAnswerItemTime;
    this.askAnswerItemType = askAnswerItemType;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseAnswerDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build layout params from,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAnswerDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.course_answer_detail_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported even though the root may already
    // be in the parent.
    return bind(root);
  }

  @NonNull
  public static CourseAnswerDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed; for
      // example, if ask_answer_item_name is absent, the first three lookups succeed and the
      // message names ask_answer_item_name.
      id = R.id.ask_answer_item_content;
      TextView askAnswerItemContent = rootView.findViewById(id);
      if (askAnswerItemContent == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_image_list;
      LinearLayout askAnswerItemImageList = rootView.findViewById(id);
      if (askAnswerItemImageList == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_img;
      CircleImageView askAnswerItemImg = rootView.findViewById(id);
      if (askAnswerItemImg == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_name;
      TextView askAnswerItemName = rootView.findViewById(id);
      if (askAnswerItemName == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_time;
      TextView askAnswerItemTime = rootView.findViewById(id);
      if (askAnswerItemTime == null) {
        break missingId;
      }

      id = R.id.ask_answer_item_type;
      ImageView askAnswerItemType = rootView.findViewById(id);
      if (askAnswerItemType == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CourseAnswerDetailItemBinding((ConstraintLayout) rootView, askAnswerItemContent,
          askAnswerItemImageList, askAnswerItemImg, askAnswerItemName, askAnswerItemTime,
          askAnswerItemType, view4);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
