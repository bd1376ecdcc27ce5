/*
 * Builds the study hub screen: a header image and five entries that open purchased classes, live
 * sessions, trial classes, cached courses and course Q&A. The base fragment runs initView,
 * initData and initListener in that order. Each entry passes through jumpTo, which opens the
 * requested screen only when a user is logged in and otherwise sends the user to login.
 */
package com.weldemex.kuozhi.v6.study;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.ui.LoginNewActivity;
import com.weldemex.kuozhi.v6.my.MineItemView;
import com.weldemex.kuozhi.v6.study.AlreadyboughtCourse.AlreadyBoughtCourseActivity;
import com.weldemex.kuozhi.v6.study.cachecourse.CacheCourseActivity;
import com.weldemex.kuozhi.v6.study.courseanswer.CourseAnswerActivity;
import com.weldemex.kuozhi.v6.study.experienceClassV2.ExperienceClassV2Activity;
import com.weldemex.kuozhi.v6.study.myLive.LiveccNewActivity;
import com.hyphenate.easeim.section.base.BaseInitFragment;

public class MyStudyNewFragment extends BaseInitFragment {

    private MineItemView mMyStudyNewMyClass;
    private MineItemView mMyStudyNewMylive;
    private MineItemView mMyStudyNewExperienceClass;
    private MineItemView mMyStudyNewCacheCourse;
    private MineItemView mMyStudyNewAnswerQuestions;
    private ImageView mMyStudyBackground;



    @Override
    protected int getLayoutId() {
        return R.layout.my_study_fragment;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mMyStudyNewMyClass = findViewById(R.id.my_study_new_myclass);
        mMyStudyNewMylive = findViewById(R.id.my_study_new_mylive);
        mMyStudyNewExperienceClass = findViewById(R.id.my_study_new_experience_class);
        mMyStudyNewCacheCourse = findViewById(R.id.my_study_new_cache_course);
        mMyStudyNewAnswerQuestions = findViewById(R.id.my_study_new_answer_questions);
        mMyStudyBackground = findViewById(R.id.my_study_background);
    }

    @Override
    protected void initData() {
        super.initData();

        // Loading through Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this).load(R.drawable.my_study_top).into(mMyStudyBackground);


    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every entry shares the same login check by going through jumpTo instead of starting its
        // activity directly.
        mMyStudyNewMyClass.setOnClickListener(v->{
            jumpTo(AlreadyBoughtCourseActivity.class);
        });
        mMyStudyNewMylive.setOnClickListener(v->{
            jumpTo(LiveccNewActivity.class);
        });
        mMyStudyNewExperienceClass.setOnClickListener(v->{
            jumpTo(ExperienceClassV2Activity.class);
        });
        mMyStudyNewCacheCourse.setOnClickListener(v->{
            jumpTo(CacheCourseActivity.class);
        });
        mMyStudyNewAnswerQuestions.setOnClickListener(v->{
            jumpTo(CourseAnswerActivity.class);
        });

    }

    private void jumpTo(Class neededClass){
        // A non-null loginUser on the global app object is the only test of being logged in. For
        // example, tapping "my class" while logged out opens the login screen instead of the
        // purchased-classes screen.
        if (WeldemexApp.app.loginUser!=null){
            ActivityUtils.startActivity(neededClass);
        }else {
            ActivityUtils.startActivity(LoginNewActivity.class);
            // overridePendingTransition applies to the activity start just made, so it must come
            // right after startActivity to make the login screen slide up from the bottom.
            mContext.overridePendingTransition(R.anim.down_to_up,R.anim.none);
        }
    }

}
