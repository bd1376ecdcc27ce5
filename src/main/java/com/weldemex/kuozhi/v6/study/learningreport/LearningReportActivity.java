package com.weldemex.kuozhi.v6.study.learningreport;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

/**
 * Screen that shows the learning records layout; the only wiring it adds is the back button.
 */
public class LearningReportActivity extends ActionBarBaseActivity {
    private TextView mIbBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learning_records_layout);
        initView();
    }

    private void initView() {
        // The back button id comes from the com.weldemex.selrivel R class, so that layout must
        // contain it for the listener to attach.
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
