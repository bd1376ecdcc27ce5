/*
 * Shows a screen with four problem rows and a back button. Tapping a row starts
 * ProblemFeedBackDetailActivity with a "choose_problem_type" string extra from "1" to "4", one
 * value per row. onCreate inflates the layout and then runs initView, which looks up the views,
 * wires the four rows and sets the header title. setOnClickListener runs last and wires the back
 * button.
 */
package com.weldemex.kuozhi.v6.my.problemfeedback;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;

/**
 * 类描述：选择问题
 */
public class ChooseProblemActivity extends BaseActivity {

    /**
     * Header views resolved from the shared header ids; mIbHead gets its title text at the end of
     * initView.
     */
    private ESIconView mIbBack;
    private TextView mIbHead;
    /**
     * Four tappable rows. Their click handlers differ only in the type string they pass on.
     */
    private RelativeLayout mChooseProblemKj;
    private RelativeLayout mChooseProblemJw;
    private RelativeLayout mChooseProblemJy;
    private RelativeLayout mChooseProblemQt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because every findViewById there searches this inflated
        // layout.
        setContentView(R.layout.activity_choose_problem);
        initView();
        // Called after initView because it uses mIbBack, which initView assigns.
        setOnClickListener();
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through onBackPressed rather than a direct finish, so any back
                // handling in the activity hierarchy applies.
                onBackPressed();
            }
        });
    }

    private void initView() {
        // Header ids come from the com.weldemex.selrivel R class, while the layout comes from this
        // module's R. activity_choose_problem must contain both ids, or findViewById returns null
        // and the setOnClickListener calls below throw.
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);

        mChooseProblemKj = findViewById(R.id.choose_problem_kj);
        mChooseProblemJw = findViewById(R.id.choose_problem_jw);
        mChooseProblemJy = findViewById(R.id.choose_problem_jy);
        mChooseProblemQt = findViewById(R.id.choose_problem_qt);

        mChooseProblemKj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh Bundle, and ActivityUtils.startActivity launches the
                // detail screen with it as intent extras. This row passes type "1".
                Bundle b = new Bundle();
                b.putString("choose_problem_type","1");
                ActivityUtils.startActivity(b, ProblemFeedBackDetailActivity.class);
            }
        });
        mChooseProblemJw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("choose_problem_type","2");
                ActivityUtils.startActivity(b, ProblemFeedBackDetailActivity.class);
            }
        });
        mChooseProblemJy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("choose_problem_type","3");
                ActivityUtils.startActivity(b, ProblemFeedBackDetailActivity.class);
            }
        });
        mChooseProblemQt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("choose_problem_type","4");
                ActivityUtils.startActivity(b, ProblemFeedBackDetailActivity.class);
            }
        });

        // The title is set only after all rows are wired. The text is a fixed literal, not a
        // string resource.
        mIbHead.setText("选择问题类型");
    }
}
