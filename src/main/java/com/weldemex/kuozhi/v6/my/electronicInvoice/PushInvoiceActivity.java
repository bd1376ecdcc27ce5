/*
 * Shows the receipt application screen. It sets the title bar, then places a
 * CompanyInvoiceFragment built from the order id and flag in the launch extras.
 */
package com.weldemex.kuozhi.v6.my.electronicInvoice;

import android.os.Bundle;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;

/**
 * The receipt application for one order: hosts the company form with the "invoice_id" and
 * "is_new_order" extras that the receipt list passes.
 */
public class PushInvoiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_invoice_layout);
        ESIconView back = findViewById(com.weldemex.selrivel.R.id.ib_back);
        TextView head = findViewById(com.weldemex.selrivel.R.id.ib_head);
        head.setText("申请开票");
        back.setOnClickListener(v -> finish());
        // A missing extras bundle is replaced by an empty one. getInt then yields 0 for both keys
        // instead of failing on null.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // commitNow attaches the fragment before onCreate returns, and replace keeps a single form
        // in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.push_invoice_fragment,
                CompanyInvoiceFragment.newInstance(extras.getInt("invoice_id"), extras.getInt("is_new_order"))).commitNow();
    }
}
