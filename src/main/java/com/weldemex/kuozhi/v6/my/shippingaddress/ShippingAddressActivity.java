/*
 * Hosts the shipping-address fragment under a header with a back button. onCreate inflates the
 * layout, places a new ShippingAddressFragment in the container, sets the header text and makes
 * the back icon finish the activity.
 */
package com.weldemex.kuozhi.v6.my.shippingaddress;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

public class ShippingAddressActivity extends ActionBarBaseActivity {
    private ESIconView mIbBack;
    private TextView mIbHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipping_address_layout);
        initView();
        initData();
        setClickEvents();
    }

    private void initView() {
        mIbBack = findViewById(R.id.ib_back);
        mIbHead = findViewById(R.id.ib_head);
        ShippingAddressFragment shippingAddressFragment = ShippingAddressFragment.newInstance();
        // commitNow runs the transaction at once, so the fragment is attached before onCreate
        // continues; replace removes any fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.shipping_address_fragment, shippingAddressFragment).commitNow();
    }

    private void initData() {
        mIbHead.setText("地址管理");
    }

    private void setClickEvents() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
