/*
 * Holds typed references to the eight child views of an order item layout whose root is a
 * ConstraintLayout. These are the title, date, money label and value, a divider line, and the
 * agreement, detail and receipt texts. inflate builds the view tree, optionally adds it to a
 * parent, and hands the root to bind, which finds each child by ID and calls the private
 * constructor. A missing child stops binding with a NullPointerException naming that ID, so an
 * instance exists only when every field has been found.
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

public final class OrderPayedItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView orderItemAgreement;

    @NonNull
    public final TextView orderItemDate;

    @NonNull
    public final TextView orderItemDetail;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies bind.
     */
    @NonNull
    public final View orderItemLine;

    @NonNull
    public final TextView orderItemMoney;

    @NonNull
    public final TextView orderItemMoneyValue;

    @NonNull
    public final TextView orderItemReceipt;

    @NonNull
    public final TextView orderItemTitle;

    private OrderPayedItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView orderItemAgreement, @NonNull TextView orderItemDate,
            @NonNull TextView orderItemDetail, @NonNull View orderItemLine,
            @NonNull TextView orderItemMoney, @NonNull TextView orderItemMoneyValue,
            @NonNull TextView orderItemReceipt, @NonNull TextView orderItemTitle) {
        this.rootView = rootView;
        this.orderItemAgreement = orderItemAgreement;
        this.orderItemDate = orderItemDate;
        this.orderItemDetail = orderItemDetail;
        this.orderItemLine = orderItemLine;
        this.orderItemMoney = orderItemMoney;
        this.orderItemMoneyValue = orderItemMoneyValue;
        this.orderItemReceipt = orderItemReceipt;
        this.orderItemTitle = orderItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderPayedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and no parent-based layout params are
        // generated for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderPayedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly: the parent only supplies layout params, and the view
        // is added afterwards so bind receives the item root rather than the parent. Passing
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.order_payed_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderPayedItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out of the labelled block with id still holding the ID that was
        // sought. For example, if the date view is absent, id is R.id.order_item_date and the
        // remaining six lookups are skipped.
        missingId: {
            id = R.id.order_item_agreement;
            TextView orderItemAgreement = ViewBindings.findChildViewById(rootView, id);
            if (orderItemAgreement == null) {
                break missingId;
            }

            id = R.id.order_item_date;
            TextView orderItemDate = ViewBindings.findChildViewById(rootView, id);
            if (orderItemDate == null) {
                break missingId;
            }

            id = R.id.order_item_detail;
            TextView orderItemDetail = ViewBindings.findChildViewById(rootView, id);
            if (orderItemDetail == null) {
                break missingId;
            }

            id = R.id.order_item_line;
            View orderItemLine = ViewBindings.findChildViewById(rootView, id);
            if (orderItemLine == null) {
                break missingId;
            }

            id = R.id.order_item_money;
            TextView orderItemMoney = ViewBindings.findChildViewById(rootView, id);
            if (orderItemMoney == null) {
                break missingId;
            }

            id = R.id.order_item_money_value;
            TextView orderItemMoneyValue = ViewBindings.findChildViewById(rootView, id);
            if (orderItemMoneyValue == null) {
                break missingId;
            }

            id = R.id.order_item_receipt;
            TextView orderItemReceipt = ViewBindings.findChildViewById(rootView, id);
            if (orderItemReceipt == null) {
                break missingId;
            }

            id = R.id.order_item_title;
            TextView orderItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderItemTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups return non-null views.
            return new OrderPayedItemBinding((ConstraintLayout) rootView, orderItemAgreement,
                    orderItemDate, orderItemDetail, orderItemLine, orderItemMoney,
                    orderItemMoneyValue, orderItemReceipt, orderItemTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
