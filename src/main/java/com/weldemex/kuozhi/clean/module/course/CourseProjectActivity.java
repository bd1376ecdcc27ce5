/*
 * Shows one course. Its id comes in the intent, and onCreate requests the course with the user's
 * token on an IO thread. The answer is handled on the main thread, and the request is tied to the
 * activity's lifecycle. When the course arrives, showCourseProject fills the header, title,
 * learner count and cover. It then builds two tabs: an introduction fragment given the whole
 * CourseProject in its arguments, and a catalogue fragment given the id. A failed request only
 * shows its message as a toast and builds no tabs.
 */
package com.weldemex.kuozhi.clean.module.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle.navi.NaviLifecycle;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.api.CourseApi;
import com.weldemex.kuozhi.clean.bean.CourseProject;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.BaseActivity;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v6.study.experienceClassV2.CatalogueFragment;
import com.weldemex.kuozhi.v6.study.experienceClassV2.IntroductionFragment;

import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A course: its cover, title and learners, with an introduction tab (which finds the course in its
 * arguments under its bundle key) and a catalogue tab.
 */
public class CourseProjectActivity extends BaseActivity<BasePresenter> {

    /**
     * The intent extra that carries the course id between intent and onCreate.
     */
    private static final String COURSE_PROJECT_ID = "course_project_id";

    /**
     * Read once in onCreate; it is used both for the request and for the catalogue tab.
     */
    private int courseId;

    public static void launch(Context context, int courseId) {
        context.startActivity(intent(context, CourseProjectActivity.class, courseId));
    }

    /**
     * Protected and typed by screen, so a subclass can be started with the same extra and reach
     * the same onCreate.
     */
    protected static Intent intent(Context context, Class<? extends CourseProjectActivity> screen, int courseId) {
        return new Intent(context, screen).putExtra(COURSE_PROJECT_ID, courseId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_project_layout);
        // A missing extra gives 0, and the request is still sent with that id.
        courseId = getIntent().getIntExtra(COURSE_PROJECT_ID, 0);
        findViewById(com.weldemex.selrivel.R.id.ib_back).setOnClickListener(v -> finish());
        // Scheduled on an IO thread, observed on the main thread and bound to the activity's
        // lifecycle; since it starts in onCreate, the subscription ends by onDestroy, so no answer
        // reaches a destroyed screen.
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(CourseApi.class)
                .getCourseProject(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NaviLifecycle.createActivityLifecycleProvider(this).bindToLifecycle())
                .subscribe(new SubscriberProcessor<CourseProject>() {
                    @Override
                    public void onNext(CourseProject courseProject) {
                        showCourseProject(courseProject);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors come in as a message from the subscriber base class; no tabs are
                        // built in that case, and the page stays empty.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Has to run on the main thread, since it touches views and sets up the pager.
     */
    private void showCourseProject(CourseProject courseProject) {
        ((TextView) findViewById(com.weldemex.selrivel.R.id.ib_head)).setText(courseProject.title);
        ((TextView) findViewById(R.id.course_project_title)).setText(courseProject.title);
        ((TextView) findViewById(R.id.course_project_num)).setText(String.format("%s人已学", courseProject.studentNum));
        // Without a course set or a cover the image is left as the layout draws it.
        if (courseProject.courseSet != null && courseProject.courseSet.cover != null) {
            Glide.with(this).load(courseProject.courseSet.cover.getMiddle()).into((ImageView) findViewById(R.id.course_project_cover));
        }
        IntroductionFragment introduction = new IntroductionFragment();
        Bundle args = new Bundle();
        // The introduction finds the course under its own bundle key, so the key must come from
        // the same fragment instance.
        args.putSerializable(introduction.getBundleKey(), courseProject);
        introduction.setArguments(args);
        // The catalogue gets the id as text, so 42 becomes "42".
        List<Fragment> fragments = Arrays.asList(introduction, CatalogueFragment.newInstance(String.valueOf(courseId)));
        // Titles pair by index with the fragments: introduction first, catalogue second.
        List<String> titles = Arrays.asList("简介", "目录");
        ViewPager pager = findViewById(R.id.course_project_viewpage);
        // Only the visible tab is resumed; the other stays started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above, so the arguments set on them are the ones the
                // pager shows.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.course_project_tab)).setupWithViewPager(pager);
    }
}
