/*
 * Hosts the purchased-classes list as a standalone screen. The base activity supplies the layout
 * id, then runs initView, initData and initListener. The fragment is placed into its container
 * during initView, and the header and back button are wired to the surrounding layout.
 */
package com.weldemex.kuozhi.v6.study.AlreadyboughtCourse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weldemex.selrivel.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.hyphenate.easeim.section.base.BaseInitActivity;

public class AlreadyBoughtCourseActivity extends BaseInitActivity {

    private ESIconView mIbBack;
    private TextView mIbHead;

    @Override
    protected int getLayoutId() {
        return com.weldemex.kuozhi.R.layout.my_class_layout;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mIbBack = (ESIconView)findViewById(R.id.ib_back);
        mIbHead = (TextView)findViewById(R.id.ib_head);


        // commitNow attaches the fragment synchronously, so it exists as soon as initView returns
        // rather than on a later frame.
        AlreadyBoughtCourseNewFragment alreadyBoughtCourseNewFragment = AlreadyBoughtCourseNewFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(com.weldemex.kuozhi.R.id.my_bug_course_fragment, alreadyBoughtCourseNewFragment).commitNow();
    }

    @Override
    protected void initData() {
        super.initData();
        // The header text is set in initData, which follows initView, so mIbHead is already bound
        // here.
        mIbHead.setText("已购班课");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon is routed through onBackPressed, so it behaves the same as the
                // system back key.
                onBackPressed();
            }
        });
    }
}
