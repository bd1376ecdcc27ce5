/*
 * Shows a trial class's detail page: cover image, title, learner count, and two tabs for an
 * introduction and a catalogue, each a fragment fed from the intent extras. onCreate reads every
 * extra before initView, because initView uses them both to fill the header and to create the
 * fragments.
 */
package com.weldemex.kuozhi.v6.study.experienceClassV2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ExperienceDetailActivity extends BaseActivity {


    private ESIconView mIvBack;
    private ESIconView mIconShare;
    private TextView mLivingClassTitle;
    private TextView mLivingClassStudyNum;
    private TabLayout mTlTask;
    private ViewPager mVpContent;
    /**
     * Each of these defaults is overwritten from an intent extra in onCreate. getStringExtra
     * returns null for an absent extra, which replaces the empty default.
     */
    private String teacher_id = "";
    private String courseSet_id = "";
    private String courseSet_title = "";
    private String student_num = "";
    private String cover_img_url = "";
    private String id = "";
    private ImageView mIvCourseCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.living_class_detail_layout);
        teacher_id = getIntent().getStringExtra("teacher_id");
        courseSet_id = getIntent().getStringExtra("courseSet_id");
        courseSet_title = getIntent().getStringExtra("courseSet_title");
        student_num = getIntent().getStringExtra("student_num");
        cover_img_url = getIntent().getStringExtra("cover_img_url");
        id = getIntent().getStringExtra("id");
        initView();
        setOnClickListener();
    }

    private void setOnClickListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mIvCourseCover = findViewById(R.id.iv_course_cover);
        // Glide loads the cover URL asynchronously into the image view, and the load is tied to
        // this activity's lifecycle.
        Glide.with(this)
                .load(cover_img_url)
                .into(mIvCourseCover);

        mIvBack = findViewById(R.id.iv_back);
        mIconShare = findViewById(R.id.icon_share);
        mLivingClassTitle = findViewById(R.id.living_class_title);
        mLivingClassTitle.setText(courseSet_title);
        mLivingClassStudyNum = findViewById(R.id.living_class_study_num);
        // The raw count is placed before the learner suffix, so "25" shows as 25人已学. An absent
        // extra is formatted as the text null followed by the suffix.
        mLivingClassStudyNum.setText(String.format("%s人已学", student_num));
        mTlTask = findViewById(R.id.tl_task);
        mVpContent = findViewById(R.id.vp_content);
        /*设置ViewPager内容*/
        ArrayList<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // The introduction page gets the teacher and course-set ids, while the catalogue page gets
        // only the id extra. The order matches the titles list, so position 0 is the introduction
        // tab and 1 is the catalogue tab.
        fragments.add(IntroductionFragment.newInstance(teacher_id, courseSet_id));
        fragments.add(CatalogueFragment.newInstance(id));
        titles.add("简介");
        titles.add("目录");
        // The adapter returns these prebuilt fragments by position and never creates new ones. The
        // tab bar bound below takes its labels from getPageTitle, and the offscreen limit of one
        // keeps both pages alive.
        mVpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        /*将ViewPager绑定到TabLayout上，实现tab栏跟随ViewPager页面的变化*/
        mTlTask.setupWithViewPager(mVpContent);
        /*设置ViewPager页面缓存数量*/
        mVpContent.setOffscreenPageLimit(1);
        /*设置指示器宽度自适应文字宽度*/
        mTlTask.setTabIndicatorFullWidth(false);
    }
}
