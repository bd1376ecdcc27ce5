/*
 * Hosts two tabs, the user's own questions and the common questions, in a ViewPager linked to a
 * TabLayout. The header title is the category name saved in preferences. The back button closes
 * the screen and the right header button opens PushAnswerQuestionActivity.
 */
package com.weldemex.kuozhi.v6.study.courseanswer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseAnswerActivity extends BaseActivity {


    private ESIconView mIbBack;
    private TextView mIbHead;
    private TextView mIbRight;
    private TabLayout mAnswerCourseTab;
    private ViewPager mAnswerCourseViewpage;
    /**
     * fragments and titles are parallel lists. The adapter takes its count from fragments and each
     * tab title from titles at the same index, so both must hold the same number of entries.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_answer);
        // initView must run first, because initData and setOnClickListener both use the views it
        // looks up.
        initView();
        initData();
        setOnClickListener();
    }

    private void setOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(PushAnswerQuestionActivity.class);
            }
        });
    }

    private void initData() {
        // Reads the category name stored under chooseTypeName; MyAnswerQuestionFragment reads the
        // matching chooseTypeId from the same store.
        mIbHead.setText(SPStaticUtils.getString("chooseTypeName"));
    }


    /**
     * Besides binding views, this builds both pages and wires the tabs, so it must finish before
     * the pager is shown.
     */
    private void initView() {
        // The header views are looked up through the com.weldemex.selrivel R class, so the layout
        // must include those ids.
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbRight = findViewById(com.weldemex.selrivel.R.id.ib_right);
        mAnswerCourseTab = findViewById(R.id.answer_course_tab);
        mAnswerCourseViewpage = findViewById(R.id.answer_course_viewpage);

        // Index 0 is the user's questions and index 1 the common questions, matching the title
        // order below.
        fragments.add(MyAnswerQuestionFragment.newInstance());
        fragments.add(AnswerQuestionFragment.newInstance());

        titles.add("我的提问");
        titles.add("常见问题");

        mAnswerCourseViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Hands back the prebuilt instances. FragmentPagerAdapter calls this only when no
                // fragment is already attached for that position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only delegates; FragmentPagerAdapter detaches the page rather than removing it,
                // so the instance kept in fragments stays reusable.
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // setupWithViewPager creates the tabs from the adapter's getPageTitle, so titles must be
        // filled before this runs.
        mAnswerCourseTab.setupWithViewPager(mAnswerCourseViewpage);
        // With two pages and a limit of one, the other page stays alive once created, so switching
        // tabs does not rebuild either fragment.
        mAnswerCourseViewpage.setOffscreenPageLimit(1);
        mAnswerCourseTab.setTabIndicatorFullWidth(false);
    }
}
