/*
 * Shows ElectronicInvoiceFragment below the back-and-title header, titled "我的收据". The fragment is
 * added synchronously in initView.
 */
package com.weldemex.kuozhi.v6.my.electronicInvoice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.selrivel.newbankao.StartPageActivity;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

public class ElectronicInvoiceActivity extends ActionBarBaseActivity {
    private ESIconView mIbBack;
    private TextView mIbHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electronic_invoice_layout);
        initView();
        initData();
        setClickEvents();
    }

    private void initView() {
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        ElectronicInvoiceFragment fragment = ElectronicInvoiceFragment.newInstance();
        // commitNow puts the fragment in place before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.electronic_invoice_fragment, fragment).commitNow();
    }

    private void initData() {
        mIbHead.setText("我的收据");
    }

    /**
     * Back always finishes this screen. It first opens the start screen (StartPageActivity) when this screen is the only
     * one left, so the user is not dropped out of the app.
     */
    private void setClickEvents() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仅剩当前页面时先打开启动页
                if (ActivityUtils.getActivityList().size() == 1) {
                    Bundle mBundle = new Bundle();
                    // StartPageActivity receives NotificationActionTag set to 0.
                    mBundle.putInt("NotificationActionTag", 0);
                    ActivityUtils.startActivity(mBundle, StartPageActivity.class);
                }
                finish();
            }
        });
    }
}
