/*
 * Hosts LiveccNewFragment under a header titled as a live calendar. onCreate sets the layout
 * first, then wires the header in initView, then swaps in the fragment. commitNow runs the replace
 * synchronously, so the fragment is attached before onCreate returns.
 */
package com.weldemex.kuozhi.v6.study.myLive;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

public class LiveccNewActivity extends ActionBarBaseActivity {
    private ESIconView mIbBack;
    private TextView mIbHead;
    private LiveccNewFragment liveccNewFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livecc_new_layout);
        initView();
        // A new fragment is created on every onCreate, including after recreation, and replace
        // removes any fragment already in the container.
        liveccNewFragment = LiveccNewFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.livecc_new_fragment,liveccNewFragment).commitNow();
    }

    public void initView() {
        // Header view ids come from the com.weldemex.selrivel R class, so livecc_new_layout must
        // contain them.
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mIbHead.setText("直播日历");
    }
}
