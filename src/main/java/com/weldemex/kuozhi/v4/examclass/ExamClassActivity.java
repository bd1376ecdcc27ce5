/*
 * Hosts the exam-choice screen. onCreate reads the FIRST_CHOOSE string extra, sets up a black bold
 * title header, and puts an ExamClassFragment built from that same string into exam_frame. It uses
 * commitNow, so the fragment is attached before onCreate returns. The back icon only finishes the
 * activity.
 */
package com.weldemex.kuozhi.v4.examclass;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;

public class ExamClassActivity extends BaseActivity implements View.OnClickListener{
    private ESIconView ib_back;
    private TextView ib_head;
    public static final String FIRST_CHOOSE = "FIRST_CHOOSE";
    private String mStrFirstInstall = "";
    private ExamClassFragment examClassFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            mStrFirstInstall = getIntent().getStringExtra(FIRST_CHOOSE);
        }
        setContentView(R.layout.layout_examclass);
        initView();
        examClassFragment = ExamClassFragment.newInstance(mStrFirstInstall);
        getSupportFragmentManager().beginTransaction().replace(R.id.exam_frame, examClassFragment).commitNow();
    }


    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        // A missing extra leaves null, which also fails this equals test, so the back icon stays
        // visible only when the extra is exactly the empty string; the fragment applies the same
        // test to pick its save path.
        if(!"".equals(mStrFirstInstall)){
            ib_back.setVisibility(View.GONE);
        }
        ib_back.setOnClickListener(this);
        ib_head = findViewById(R.id.ib_head);
        ib_head.setText("请选择你的考试意向");
        ib_head.setTextColor(Color.BLACK);
        ib_head.getPaint().setFakeBoldText(true);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
