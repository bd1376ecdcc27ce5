/*
 * Shows the summary of one practice paper handed over by the paper list and starts the answering
 * screen for it. onCreate reads the serialized item, binds the views, fills them from the item's
 * nested testpaper and answer-scene data, and then wires the clicks. The views must be bound
 * before initData writes to them.
 */
package com.weldemex.kuozhi.v6.timu.realandimitate;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.ExerciseListBean;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.ExerciseDetailDoActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.ExerciseNeedBean;

import java.util.Locale;

/**
 * 练习详情活动页
 */
public class ExerciseDetailActivity extends BaseActivity {
    // UI
    private ESIconView mIbBack;
    private TextView mIbHead;
    private TextView mExerciseDetailType;
    private TextView mExerciseDetailProject;
    private TextView mExerciseDetailSubject;
    private TextView mExerciseDetailNum;
    private TextView mExerciseDetailCode;
    private TextView mExerciseDetailDoTime;
    private TextView mExerciseDetailBtn;
    private TextView mExerciseDetailPeopleNum;
    // 数据
    private ExerciseListBean.DataBean dataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_detail_layout);
        // 提前获得数据
        dataBean = (ExerciseListBean.DataBean) getIntent().getSerializableExtra("timu_bean");
        initView();
        initData();
        setOnClick();
    }

    private void initData() {
        mIbHead.setText(dataBean.getActive().getExt().getTestpaper().getName());
        // Only a paper type of exactly "1" is labelled 模拟试题. Any other value, including null,
        // falls through to 历年真题.
        mExerciseDetailType.setText("1".equals(dataBean.getActive().getExt().getTestpaper().getType()) ? "模拟试题" : "历年真题");
        // The project label is read from the key/value store under "chooseTypeName", not from the
        // item, so it shows whatever was saved there last.
        mExerciseDetailProject.setText(SPStaticUtils.getString("chooseTypeName"));
        mExerciseDetailSubject.setText(dataBean.getActive().getExt().getTestpaper().getCategoryName());
        mExerciseDetailNum.setText(String.format("%s道", dataBean.getActive().getExt().getTestpaper().getItem_count()));
        mExerciseDetailCode.setText(String.format("%s分", dataBean.getActive().getExt().getTestpaper().getTotal_score()));
        // A limit of "0" is shown as 120 minutes; any other value is shown unchanged, e.g. "90"
        // gives "90分钟".
        mExerciseDetailDoTime.setText(String.format("%s分钟", "0".equals(dataBean.getActive().getExt().getAnswerScene().getLimited_time()) ? "120" : dataBean.getActive().getExt().getAnswerScene().getLimited_time()));
        // 有多少人做过 颜色效果展示
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        // 文字设置
        spannableStringBuilder.append(String.format(Locale.CHINA,"有%s人做过",dataBean.getActive().getExt().getTestpaper().getFinished_user()));
        // The span colours only the count. For "35" the text is "有35人做过", length 6, so the span
        // runs from 1 to 6-3=3 and covers "35"; the leading 有 and the trailing 人做过 keep the
        // default colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3296E1")),1,spannableStringBuilder.length()-3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mExerciseDetailPeopleNum.setText(spannableStringBuilder);
    }

    private void setOnClick() {
        mIbBack.setOnClickListener(v -> finish());
        mExerciseDetailBtn.setOnClickListener(v -> {
            ExerciseNeedBean exerciseNeedBean = new ExerciseNeedBean(false, "exercise_real");
            // The ids arrive as strings and are parsed here. A value that is not a decimal integer
            // makes parseInt throw NumberFormatException inside the click handler.
            exerciseNeedBean.setCourseId(Integer.parseInt(dataBean.getCourseId()));
            exerciseNeedBean.setActivityId(Integer.parseInt(dataBean.getActivityId()));
            // 设置跳转到答题卡页面
            ExerciseDetailDoActivity.actionStart(exerciseNeedBean);
        });
    }

    private void initView() {
        // The back button and title views come from the com.weldemex.selrivel R class; the other
        // views come from this module's R.
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mExerciseDetailType = findViewById(R.id.exercise_detail_type);
        mExerciseDetailProject = findViewById(R.id.exercise_detail_project);
        mExerciseDetailSubject = findViewById(R.id.exercise_detail_subject);
        mExerciseDetailNum = findViewById(R.id.exercise_detail_num);
        mExerciseDetailCode = findViewById(R.id.exercise_detail_code);
        mExerciseDetailDoTime = findViewById(R.id.exercise_detail_do_time);
        mExerciseDetailBtn = findViewById(R.id.exercise_detail_btn);
        mExerciseDetailPeopleNum = findViewById(R.id.exercise_detail_people_num);
    }
}
