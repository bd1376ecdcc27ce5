/*
 * Shows the cached-course screen: it sets a fixed header title, places a new video cache fragment
 * in the cache_course_fragment container, and closes when the back icon is tapped.
 */
package com.weldemex.kuozhi.v6.study.cachecourse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.main.mine.cache.MyVideoCacheFragment;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

public class CacheCourseActivity extends ActionBarBaseActivity {
    private ESIconView mIbBack;
    private TextView mIbHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_cache_layout);
        // initView must run before setOnClickListener, because the listener is attached to the
        // back icon that initView looks up.
        initView();
        setOnClickListener();
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mIbBack = (ESIconView) findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbHead.setText("课程缓存");
        // commitNow performs the replace synchronously, so the fragment is attached before
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(com.weldemex.kuozhi.R.id.cache_course_fragment, MyVideoCacheFragment.newInstance()).commitNow();
    }
}
