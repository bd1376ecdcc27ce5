/*
 * Screen where the user types a coupon code and redeems it. The click handler trims the text and
 * rejects empty input with a toast. Otherwise it passes the code to a CouponPresenter built with
 * this activity. The reply is re-parsed, and its "code" field decides between a success toast and
 * closing the screen, or showing the server's message.
 */
package com.weldemex.kuozhi.v6.my.mycoupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.gson.JsonObject;

public class ExchangeCouponActivity extends BaseActivity<CouponContract.ExChangePresenter> implements CouponContract.ExChangeView {
    private ESIconView mIbBack;
    private TextView mIbHead;
    private EditText mExchangeCouponCode;
    private TextView mExchangeCouponBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_coupon_layout);
        initView();
        initdata();
        setClickListener();
    }

    private void initdata() {
        // The presenter is built before any click handler exists, so submit() always has a
        // presenter to call.
        mPresenter = new CouponPresenter(this);
        mIbHead.setText("我的优惠卷");

    }

    private void setClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mExchangeCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

    }

    private void initView() {
        // The back button and title come from the shared header layout, whose ids live in a
        // different R class from the screen's own views.
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mExchangeCouponCode = findViewById(R.id.exchange_coupon_code);
        mExchangeCouponBtn = findViewById(R.id.exchange_coupon_btn);

    }


    /**
     * 兑换优惠券成功
     */
    @Override
    public void exchangeCouponInfoSuccess(JsonObject jsonObject) {
        // The Gson object is turned into text and parsed again with fastjson. For example, a reply
        // whose code is "200" closes the screen, while any other code, or one sent as a different
        // string, shows the "msg" field instead.
        JSONObject object = (JSONObject) JSON.parse(String.valueOf(jsonObject));
        if ("200".equals(object.getString("code"))) {
            ToastUtils.showShort("兑换成功，快去使用吧！");
            onBackPressed();
        } else {
            ToastUtils.showShort(object.getString("msg"));
        }
    }

    @Override
    public void exchangeCouponInfoFailed(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    /**
     * 提交兑换码
     */
    private void submit() {
        // Spaces around the code are removed, so input of only spaces counts as empty and no
        // request is sent.
        String exCodeStr = mExchangeCouponCode.getText().toString().trim();
        if (TextUtils.isEmpty(exCodeStr)) {
            ToastUtils.showShort("请输入兑换码");
            return;
        }
        mPresenter.exchangeCouponInfo(exCodeStr);

    }

    /**
     * Loading callbacks from the presenter are accepted but show nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
