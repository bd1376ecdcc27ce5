/*
 * Hosts the problem-feedback list screen. onCreate inflates the layout, sets the header title and
 * places a new ProblemFeedBackFragment into the container synchronously, then wires the header
 * buttons. Back finishes the activity, and the right button opens ChooseProblemActivity.
 */
package com.weldemex.kuozhi.v6.my.problemfeedback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

/**
 * 类描述：问题反馈
 */
public class ProblemFeedBackActivity extends ActionBarBaseActivity {

    private ESIconView mIbBack;
    private TextView mIbHead;
    private TextView mIbRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.problem_feed_back_layout);
        initView();
        setClickEvents();
    }

    private void initView() {
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbRight = findViewById(com.weldemex.selrivel.R.id.ib_right);
        mIbHead.setText("问题反馈");
        ProblemFeedBackFragment problemFeedBackFragment = ProblemFeedBackFragment.newInstance();
        // commitNow attaches the fragment before onCreate continues, so it exists before the click
        // handlers are set. replace swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.electronic_invoice_fragment, problemFeedBackFragment).commitNow();
    }

    private void setClickEvents() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back calls finish directly rather than onBackPressed.
                finish();
            }
        });

        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ChooseProblemActivity.class);
            }
        });
    }
}
