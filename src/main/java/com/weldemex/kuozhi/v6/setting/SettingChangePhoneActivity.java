/*
 * Shows the change-phone-number screen, which holds only a header and a back button. onCreate
 * inflates the layout, then finds the views, sets the title and attaches the listener, in that
 * order because the later steps use the fields the first one sets.
 */
package com.weldemex.kuozhi.v6.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

public class SettingChangePhoneActivity extends ActionBarBaseActivity {


    private ESIconView mIbBack;
    private TextView mIbHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_change_phone);
        initView();
        initData();
        setOnClickListener();
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through onBackPressed, so the screen closes just as it does with the
                // system back key.
                onBackPressed();
            }
        });

    }

    private void initData() {
        mIbHead.setText("修改手机号码");
    }

    private void initView() {
        mIbBack = (ESIconView) findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) findViewById(com.weldemex.selrivel.R.id.ib_head);
    }
}
