/*
 * Shows ContactCustomerFragment below the back-and-title header, titled "客服热线". The back arrow
 * only finishes the screen.
 */
package com.weldemex.kuozhi.v6.my.contractus;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

public class ContactCustomerActivity extends ActionBarBaseActivity {
    private ESIconView mIbBack;
    private TextView mIbHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_customer_layout);
        initView();
        initData();
        setClickEvents();
    }

    private void initView() {
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        ContactCustomerFragment fragment = ContactCustomerFragment.newInstance();
        // commitNow adds the fragment at once, so it is in place before onCreate returns; it goes
        // into the container with id electronic_invoice_fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.electronic_invoice_fragment, fragment).commitNow();
    }

    private void initData() {
        mIbHead.setText("客服热线");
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
