/*
 * Shows a password dialog that asks the presenter to create an order and pay it with coins. The
 * arguments bundle carries the order, the coupon index and an optional learn id. init reads them,
 * takes the host activity as the status listener and wires the views. The button and the keyboard
 * action both check the input, show the loading dialog and call the six-argument
 * createOrderAndPay. The presenter answers through showLoadDialog, showToast and sendBroad, and
 * the host gets code 1 after payment, 2 for the change-password link and 3 for the forget-password
 * link.
 */
package com.weldemex.kuozhi.clean.module.order.payments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.OrderInfo;
import com.weldemex.kuozhi.clean.module.base.BaseDialogFragment;
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmOrderContract;
import com.weldemex.kuozhi.v3.util.InputUtils;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;

public class PayPasswordFragment extends BaseDialogFragment<ConfirmOrderContract.PayPresenter> implements ConfirmOrderContract.PayView {
    private TextView mEtInputChangePw;
    private TextView mEtInputForgetPw;
    private Button mEtInputBtn;
    private EditText mInputPw;
    private OrderInfo mOrderInfo;
    private LoadDialog mProcessDialog;
    /**
     * Index into the order's availableCoupons; the presenter adds no coupon when it is -1.
     */
    private int mCouponPosition;
    /**
     * Stays 0 when built without a learn id, because getInt returns 0 for a missing key; the
     * presenter leaves learn_id out of the request when it is 0.
     */
    private int mLearnId;
    private PayStatesListener payStatesListener;

    /**
     * Bundle has no "mLearnId" here, so init reads 0 and the request carries no learn_id.
     */
    public static PayPasswordFragment newInstance(OrderInfo mOrderInfo, int mCouponPosition) {
        Bundle args = new Bundle();
        args.putSerializable("mOrderInfo", mOrderInfo);
        args.putInt("mCouponPosition", mCouponPosition);
        PayPasswordFragment fragment = new PayPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PayPasswordFragment newInstance(OrderInfo mOrderInfo, int mCouponPosition, int mLearnId) {
        Bundle args = new Bundle();
        args.putSerializable("mOrderInfo", mOrderInfo);
        args.putInt("mCouponPosition", mCouponPosition);
        args.putInt("mLearnId", mLearnId);
        PayPasswordFragment fragment = new PayPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showToast(int stringId) {
        ToastUtils.showShort(getResources().getString(stringId));
    }

    @Override
    public void showToast(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    protected void init(View view) {
        if (getArguments() != null) {
            mOrderInfo = (OrderInfo) getArguments().getSerializable("mOrderInfo");
            mCouponPosition = getArguments().getInt("mCouponPosition");
            mLearnId = getArguments().getInt("mLearnId");
        }

        // The cast throws ClassCastException unless the host activity implements
        // PayStatesListener, so every host of this dialog must implement it.
        this.payStatesListener = ((PayStatesListener) getActivity());

        initView(view);
    }

    private void initView(View view) {
        // The "pay" tip makes the presenter store this fragment as its PayView and bind requests
        // to this fragment's lifecycle.
        mPresenter = new PayPasswordPresenter(this, "pay");
        mInputPw = (EditText) view.findViewById(R.id.et_input_pw);
        mInputPw.setOnEditorActionListener(getOnEditorActionListener());
        mEtInputBtn = (Button) view.findViewById(R.id.et_input_btn);
        mEtInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed length must be at least 5: "1234" shows the hint, "12345" goes on to
                // payment.
                if (mInputPw.getText().toString().trim().length() < 5) {
                    ToastUtils.showShort(R.string.pw_long_wrong_hint);
                } else {
                    showProcessDialog();
                    // The coin sum is clamped at 0, so a sum of -3 is sent as 0 while 12.5 is sent
                    // as is.
                    mPresenter.createOrderAndPay(mCouponPosition, mOrderInfo, "coin", mInputPw.getText().toString().trim(), mOrderInfo.getSumPriceByType("Coin") > 0 ? mOrderInfo.getSumPriceByType("Coin") : 0, mLearnId);
                }
            }
        });

        mEtInputChangePw = (TextView) view.findViewById(R.id.et_input_change_pw);
        mEtInputChangePw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the host gets code 2, so the host can open the next
                // screen without this one on top.
                PayPasswordFragment.this.getDialog().dismiss();
                payStatesListener.payStatesMessage(2);
            }
        });

        mEtInputForgetPw = (TextView) view.findViewById(R.id.et_input_forget_pw);
        mEtInputForgetPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPasswordFragment.this.getDialog().dismiss();
                payStatesListener.payStatesMessage(3);
            }
        });

        // Opens the soft keyboard on the password field as soon as the views are set up.
        InputUtils.showKeyBoard(mInputPw, view.getContext());
    }

    private TextView.OnEditorActionListener getOnEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Runs for any editor action, including the keyboard's done key, and returns true
                // in every branch so the action is always consumed.
                String stringBuilder = mInputPw.getText().toString().trim();

                // Unlike the button, this path first refuses to pay unless the order reports
                // hasPayPassword equal to 1.
                if (mOrderInfo.hasPayPassword != 1) {
                    showToast(R.string.unset_pw_hint);
                    return true;
                }

                if (stringBuilder.length() < 5) {
                    showToast(R.string.pw_long_wrong_hint);
                    return true;
                }

                showProcessDialog();
                mPresenter.createOrderAndPay(mCouponPosition, mOrderInfo, "coin", mInputPw.getText().toString().trim(), mOrderInfo.getSumPriceByType("Coin") > 0 ? mOrderInfo.getSumPriceByType("Coin") : 0, mLearnId);
                return true;
            }
        };
    }

    /**
     * Called by the presenter, which hides the loader on errors and before reading a payment
     * response.
     */
    @Override
    public void showLoadDialog(boolean show) {
        if (show) {
            showProcessDialog();
        } else {
            hideProcessDialog();
        }
    }

    /**
     * Called by the presenter only when the pay response status is "paid"; the host gets code 1
     * and then the dialog closes.
     */
    @Override
    public void sendBroad() {
        if (payStatesListener != null) {
            payStatesListener.payStatesMessage(1);
        }
        getDialog().dismiss();
    }

    /**
     * Creates the loading dialog once and reuses it, so repeated submissions show the same
     * instance.
     */
    protected void showProcessDialog() {
        if (mProcessDialog == null) {
            mProcessDialog = LoadDialog.create(getActivity());
        }
        mProcessDialog.show();
    }

    /**
     * Does nothing if the loader was never created or is already hidden.
     */
    protected void hideProcessDialog() {
        if (mProcessDialog == null) {
            return;
        }

        if (mProcessDialog.isShowing()) {
            mProcessDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_password_layout;
    }

    @Override
    protected int getPosition() {
        return Gravity.BOTTOM;
    }

    /**
     * The host activity receives integer codes: 1 for paid, 2 for change password, 3 for forgotten
     * password.
     */
    public interface PayStatesListener {
        void payStatesMessage(int message);
    }

}
