/*
 * Hosts the coupon tabs by putting a MyCouponFragment into its container when it is created. Its
 * data and click setup hooks are empty.
 */
package com.weldemex.kuozhi.v6.my.mycoupon;

import android.os.Bundle;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

public class MyCouponActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_coupon_layout);
        initView();
        initData();
        setClickEvents();
    }

    private void initView() {
        MyCouponFragment myCouponFragment = MyCouponFragment.newInstance();
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // onCreate goes on to the next steps.
        getSupportFragmentManager().beginTransaction().replace(R.id.my_order_fragment, myCouponFragment).commitNow();

    }

    private void initData() {

    }

    private void setClickEvents() {

    }
}
