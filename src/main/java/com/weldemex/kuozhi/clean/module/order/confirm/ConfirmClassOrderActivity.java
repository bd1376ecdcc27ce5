/*
 * Loads the order for one classroom, shows its title and price, then walks the user through
 * pay-password dialogs until the order is paid. The loaded orderInfo is the shared state: pay()
 * does nothing until it exists, and every dialog callback ends by opening the next dialog or
 * calling pay() again. All dialogs go under one fragment tag, so at most one is meant to be shown
 * at a time.
 */
package com.weldemex.kuozhi.clean.module.order.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle.navi.NaviLifecycle;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.api.OrderApi;
import com.weldemex.kuozhi.clean.bean.OrderInfo;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseActivity;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.clean.module.order.payments.ChangePasswordFragment;
import com.weldemex.kuozhi.clean.module.order.payments.FindBackPasswordFragment;
import com.weldemex.kuozhi.clean.module.order.payments.PayNoPasswordFragment;
import com.weldemex.kuozhi.clean.module.order.payments.PayPasswordFragment;
import com.weldemex.kuozhi.clean.module.order.payments.ResetPasswordFragment;
import com.weldemex.kuozhi.v3.WeldemexApp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Confirms the order for a classroom (for a rebuild application when learnId is not 0) and pays
 * it with the user's coins behind the pay password: the pay dialog when the user has a pay
 * password, else the dialog that sets one first. The password dialogs come back here to open the
 * next one.
 */
public class ConfirmClassOrderActivity extends BaseActivity<BasePresenter> implements PayPasswordFragment.PayStatesListener,
        PayNoPasswordFragment.SetPayistener, ChangePasswordFragment.ChangePayistener,
        FindBackPasswordFragment.FindBackPasswordListener, ResetPasswordFragment.ResetPasswordListener {

    private static final String TARGET_ID = "targetId";
    private static final String LEARN_ID = "learnId";
    /**
     * One tag shared by every payment dialog this screen opens.
     */
    private static final String DIALOG = "pay_dialog";

    /**
     * Taken from the intent, 0 when the launcher gave none, and passed on to the pay dialog.
     */
    private int learnId;
    /**
     * Null until loadOrderInfo succeeds; a failed load leaves it null, so the pay button stays
     * inert.
     */
    private OrderInfo orderInfo;

    public static void launch(Context context, int classroomId, int learnId) {
        context.startActivity(new Intent(context, ConfirmClassOrderActivity.class)
                .putExtra(TARGET_ID, classroomId).putExtra(LEARN_ID, learnId));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_class_order_layout);
        learnId = getIntent().getIntExtra(LEARN_ID, 0);
        ((TextView) findViewById(com.weldemex.selrivel.R.id.ib_head)).setText("确认订单");
        findViewById(com.weldemex.selrivel.R.id.ib_back).setOnClickListener(v -> finish());
        findViewById(R.id.confirm_order_pay).setOnClickListener(v -> pay());
        // The request starts at once, so the pay button can be tapped before the order arrives;
        // pay() guards against that.
        loadOrderInfo();
    }

    /**
     * Asks the order API for the "classroom" order of the intent's target id (0 if missing), runs
     * the call on the io scheduler and delivers on the main thread. Binding to the activity
     * lifecycle drops the result if the screen is gone first.
     */
    private void loadOrderInfo() {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(OrderApi.class)
                .getOrderInfo("classroom", getIntent().getIntExtra(TARGET_ID, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NaviLifecycle.createActivityLifecycleProvider(this).bindToLifecycle())
                .subscribe(new SubscriberProcessor<OrderInfo>() {
                    @Override
                    public void onNext(OrderInfo info) {
                        // Stored before the views are filled so a tap on pay right after sees the
                        // order.
                        orderInfo = info;
                        ((TextView) findViewById(R.id.confirm_order_title)).setText(info.title);
                        ((TextView) findViewById(R.id.confirm_order_price)).setText(String.format("￥%.2f（%.0f学币）",
                                info.getSumPriceByType("RMB"), info.getSumPriceByType("Coin")));
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void pay() {
        // Ignores taps until the order has loaded.
        if (orderInfo == null) {
            return;
        }
        // A flag of 1 opens the payment dialog with this order and learnId; any other value opens
        // the dialog that sets a pay password first.
        if (orderInfo.hasPayPassword == 1) {
            PayPasswordFragment.newInstance(orderInfo, -1, learnId).show(getSupportFragmentManager(), DIALOG);
        } else {
            PayNoPasswordFragment.newInstance().show(getSupportFragmentManager(), DIALOG);
        }
    }

    /** 1: paid; 2: change the pay password; 3: the pay password is forgotten. */
    @Override
    public void payStatesMessage(int message) {
        // Any value other than 1, 2 or 3 is ignored.
        if (message == 1) {
            finish();
        } else if (message == 2) {
            ChangePasswordFragment.newInstance().show(getSupportFragmentManager(), DIALOG);
        } else if (message == 3) {
            FindBackPasswordFragment.newInstance().show(getSupportFragmentManager(), DIALOG);
        }
    }

    @Override
    public void setPayMessage() {
        // orderInfo is known to be loaded here, because this dialog only opens from pay(). The
        // flag is set locally so the next pay() goes to the payment dialog without reloading the
        // order.
        orderInfo.hasPayPassword = 1;
        pay();
    }

    @Override
    public void changePwdMessage() {
        // After a password change the payment dialog is opened again.
        pay();
    }

    @Override
    public void findBackPasswordMessage() {
        // Recovering a forgotten password is two steps: this one, then reset, whose callback
        // returns to pay().
        ResetPasswordFragment.newInstance().show(getSupportFragmentManager(), DIALOG);
    }

    @Override
    public void resetPasswordMessage() {
        pay();
    }
}
