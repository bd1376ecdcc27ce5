/*
 * Holds typed references to the eight child views of an order item layout with a ConstraintLayout
 * root. These are a button text, a cancel text, date, order number, title, money label and value,
 * and a divider line. Both inflate overloads inflate the layout and end in bind. bind looks up
 * each child by ID and passes all of them to the private constructor, or throws a
 * NullPointerException naming the first ID it could not find. Because of this, callers never see a
 * partly filled instance.
 */
package com.selrivel.mineinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.mineinfo.R;

public final class OrderPayingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView orderPayingItemBtn;

    @NonNull
    public final TextView orderPayingItemCancel;

    @NonNull
    public final TextView orderPayingItemDate;

    /**
     * Declared as View rather than a subclass, so bind accepts any view class with this ID.
     */
    @NonNull
    public final View orderPayingItemLine;

    @NonNull
    public final TextView orderPayingItemMoney;

    @NonNull
    public final TextView orderPayingItemMoneyValue;

    @NonNull
    public final TextView orderPayingItemNo;

    @NonNull
    public final TextView orderPayingItemTitle;

    private OrderPayingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView orderPayingItemBtn, @NonNull TextView orderPayingItemCancel,
            @NonNull TextView orderPayingItemDate, @NonNull View orderPayingItemLine,
            @NonNull TextView orderPayingItemMoney, @NonNull TextView orderPayingItemMoneyValue,
            @NonNull TextView orderPayingItemNo, @NonNull TextView orderPayingItemTitle) {
        this.rootView = rootView;
        this.orderPayingItemBtn = orderPayingItemBtn;
        this.orderPayingItemCancel = orderPayingItemCancel;
        this.orderPayingItemDate = orderPayingItemDate;
        this.orderPayingItemLine = orderPayingItemLine;
        this.orderPayingItemMoney = orderPayingItemMoney;
        this.orderPayingItemMoneyValue = orderPayingItemMoneyValue;
        this.orderPayingItemNo = orderPayingItemNo;
        this.orderPayingItemTitle = orderPayingItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderPayingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is detached and no parent-based layout
        // params are generated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderPayingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. The view is added by hand
        // afterwards so that bind gets the item root, not the parent. If attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.order_paying_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderPayingItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each null result jumps past the return to the code after the block, with id set to the
        // ID just sought. For example, a missing cancel view leaves id as
        // R.id.order_paying_item_cancel, and the date, line, money, value, number and title
        // lookups never run.
        missingId: {
            id = R.id.order_paying_item_btn;
            // The lookup's generic result is cast to the declared type, so a view with this ID
            // that is not a TextView throws ClassCastException rather than being reported as
            // missing.
            TextView orderPayingItemBtn = ViewBindings.findChildViewById(rootView, id);
            if (orderPayingItemBtn == null) {
                break missingId;
            }

            id = R.id.order_paying_item_cancel;
            TextView orderPayingItemCancel = ViewBindings.findChildViewById(rootView, id);
            if (orderPayingItemCancel == null) {
                break missingId;
            }

            id = R.id.order_paying_item_date;
            TextView orderPayingItemDate = ViewBindings.findChildViewById(rootView, id);
            if (orderPayingItemDate == null) {
                break missingId;
            }

            id = R.id.order_paying_item_line;
            View orderPayingItemLine = ViewBindings.findChildViewById(rootView, id);
            if (orderPayingItemLine == null) {
                break missingId;
            }

            id = R.id.order_paying_item_money;
            TextView orderPayingItemMoney = ViewBindings.findChildViewById(rootView, id);
            if (orderPayingItemMoney == null) {
                break missingId;
            }

            id = R.id.order_paying_item_money_value;
            TextView orderPayingItemMoneyValue = ViewBindings.findChildViewById(rootView, id);
            if (orderPayingItemMoneyValue == null) {
                break missingId;
            }

            id = R.id.order_paying_item_no;
            TextView orderPayingItemNo = ViewBindings.findChildViewById(rootView, id);
            if (orderPayingItemNo == null) {
                break missingId;
            }

            id = R.id.order_paying_item_title;
            TextView orderPayingItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderPayingItemTitle == null) {
                break missingId;
            }

            // Only reached when all eight lookups succeed, in the order listed.
            return new OrderPayingItemBinding((ConstraintLayout) rootView, orderPayingItemBtn,
                    orderPayingItemCancel, orderPayingItemDate, orderPayingItemLine,
                    orderPayingItemMoney, orderPayingItemMoneyValue, orderPayingItemNo,
                    orderPayingItemTitle);
        }
        // Converts the numeric ID to its package:type/name form so the message shows which view
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
