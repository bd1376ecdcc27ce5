/*
 * Opened through the router as "gotogourpexercise", this screen shows two ExerciseFragment pages
 * for one group in a ViewPager, with a TabLayout linked to it. groupId is a @RouterField that
 * Router.inject fills, and initData passes it to both fragments. Inside this class,
 * GroupExerciseAdapter refers to the nested pager adapter, which hides the package's row adapter
 * of the same name. The title bar's back button calls onBackPressed.
 */
package com.weldemex.kuozhi.v6.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldemex.kuozhi.R;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.util.ArrayList;
import java.util.List;

@RouterActivity(value="gotogourpexercise")
public class GroupExerciseActivity extends BaseInitActivity implements View.OnClickListener, EaseTitleBar.OnBackPressListener {

    private EaseTitleBar easeTitleBar;
    private GroupExerciseAdapter groupExerciseAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> exerciseFragmentList;
    private List<String> exerciseTitleList;
    @RouterField(value = "groupId")
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.group_exercise_layout;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        Router.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        easeTitleBar = findViewById(R.id.title_bar);
        tabLayout = findViewById(com.weldemex.selrivel.R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        // This is the nested FragmentPagerAdapter, not the RecyclerView adapter in this package.
        groupExerciseAdapter = new GroupExerciseAdapter(getSupportFragmentManager());
        viewPager.setAdapter(groupExerciseAdapter);
        // setupWithViewPager builds the tabs from the pager adapter's getPageTitle and keeps the
        // selected tab and the current page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        super.initData();
        if (exerciseFragmentList == null){
            exerciseFragmentList = new ArrayList<>();
        }
        if (exerciseTitleList == null){
            exerciseTitleList = new ArrayList<>();
        }
        // Fragments and titles are matched by index: page 0 is the part fragment titled 未完成 and
        // page 1 is the all fragment titled 全部.
        exerciseFragmentList.add(ExerciseFragment.newInstance(false, groupId));
        exerciseFragmentList.add(ExerciseFragment.newInstance(true, groupId));
        exerciseTitleList.add("未完成");
        exerciseTitleList.add("全部");
        // The adapter keeps these same list objects, not copies.
        groupExerciseAdapter.addFragmentIntoViewpager(exerciseTitleList, exerciseFragmentList);
    }

    @Override
    protected void initListener() {
        super.initListener();
        easeTitleBar.setOnBackPressListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPress(View view) {
        onBackPressed();
    }

    private static class GroupExerciseAdapter extends FragmentPagerAdapter {

        private List<Fragment> exerciseFragmentList;
        private List<String> exerciseTitleList;

        public GroupExerciseAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return exerciseFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes only from the fragment list, so the title list needs at least as
            // many entries or getPageTitle throws.
            return exerciseFragmentList == null ? 0 : exerciseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return exerciseTitleList == null ? "" : exerciseTitleList.get(position);
        }

        public void addFragmentIntoViewpager(List<String> exerciseTitleList, List<Fragment> exerciseFragmentList){
            this.exerciseFragmentList = exerciseFragmentList;
            this.exerciseTitleList = exerciseTitleList;
            // Tells the pager, and through it the tabs, to read the new count and titles.
            notifyDataSetChanged();
        }
    }
}
