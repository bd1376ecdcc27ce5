/*
 * Hosts the order list: onCreate sets the layout, puts a MyOrderFragment into its container, sets
 * the header title and makes the back icon finish the activity.
 */
package com.weldemex.kuozhi.v6.my.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

public class MyOrderActivity extends ActionBarBaseActivity {
    private ESIconView mIbBack;
    private TextView mIbHead;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_layout);
        initView();
        initData();
        setClickEvents();
    }

    private void initView() {
        // Both header views are looked up through a different R class than the layout and the
        // fragment container.
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        MyOrderFragment fragment = MyOrderFragment.newInstance();
        // commitNow attaches the fragment synchronously before onCreate continues, rather than
        // queuing the transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.my_order_fragment, fragment)
                .commitNow();
    }

    private void initData() {
        mIbHead.setText("我的订单");
    }

    private void setClickEvents() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
