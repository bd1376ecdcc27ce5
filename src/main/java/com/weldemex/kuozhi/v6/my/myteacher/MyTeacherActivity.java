/*
 * Hosts the teacher screen by inflating its layout and putting a new MyTeacherFragment into the
 * container.
 */
package com.weldemex.kuozhi.v6.my.myteacher;

import android.os.Bundle;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.ui.base.ActionBarBaseActivity;

//我的老师Activity
public class MyTeacherActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_teacher_layout);
        initView();
    }

    private void initView() {
        MyTeacherFragment myTeacherFragment = MyTeacherFragment.newInstance();
        // commitNow attaches the fragment synchronously, before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.complaints_fragment, myTeacherFragment)
                .commitNow();
    }
}
