/*
 * Shows the practice-record screen: two WorkHomeStateFragment pages under a tab strip, one built
 * for unfinished records and one for finished ones, plus a side drawer that lists question
 * categories in a two-column grid. On create, the presenter requests the category list for the
 * bank category stored in preferences. When that list arrives, the grid is filled and both pages
 * are told to load records. The category tapped in the drawer is kept in selectedPosition. The
 * confirm button, the success callback and onNewIntent each send that id to every page, or the
 * stored bank category when nothing has been chosen.
 */
package com.weldemex.kuozhi.v6.timu.recordhomework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.QuestionClassify;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RecordHomeWorkActivity extends BaseActivity<RecordHomeWorkContract.Presenter> implements RecordHomeWorkContract.View {

    /**
     * Used as the grid span count; with vertical orientation this lays the categories out in two
     * columns.
     */
    private static final int ROW_NUM = 2;
    private TabLayout mRecordHomeTab;
    private ViewPager mRecordHomeVp;
    private List<WorkHomeStateFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ESIconView mIbBack;
    private TextView mIbHead;
    private LinearLayout mIbRight;
    private DrawerLayout mExperienceDrawerlayout;
    private LinearLayout mExperienceNav;
    private RecyclerView mCourseListChooseRv;
    private TextView mCourseListChooseBtn;
    private RecordAdapter recordAdapter;
    private QuickAdapter<QuestionClassify.DataBean> quickAdapter;
    private ArrayList<QuestionClassify.DataBean> arrayList = new ArrayList<>();
    /**
     * Id of the category tapped in the drawer. The empty string means nothing has been chosen, and
     * each reload then falls back to the stored bankCategory preference.
     */
    private String selectedPosition = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_home_work_layout);
        // initView must run first: setOnClick attaches listeners to the views it looks up, and the
        // callback triggered by initData fills quickAdapter and uses recordAdapter.
        initView();
        initData();
        setOnClick();
    }


    private void initData() {
        // The presenter is built from this View, so its requests are bound to this activity's
        // lifecycle.
        mPresenter = new RecordHomeWorkPresenter(this);
        mPresenter.getQuestionRecordClassify(SPStaticUtils.getString("bankCategory"));
    }

    private void initView() {
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbRight = findViewById(com.weldemex.selrivel.R.id.ib_right);
        mRecordHomeTab = findViewById(R.id.record_home_tab);
        mRecordHomeVp = findViewById(R.id.record_home_vp);
        mExperienceDrawerlayout = findViewById(R.id.experience_drawerlayout);
        // Index 0 is the unfinished page and index 1 the finished page. The titles added below
        // must keep the same order, because getPageTitle reads them by the same position.
        fragments.add(WorkHomeStateFragment.newInstance(false));
        fragments.add(WorkHomeStateFragment.newInstance(true));
        titles.add("未完成");
        titles.add("已完成");
        // The adapter keeps a reference to this same fragments list, which is why onNewIntent can
        // iterate fragments directly while other code goes through getFragmentList.
        recordAdapter = new RecordAdapter(getSupportFragmentManager(), fragments, titles);
        mRecordHomeVp.setAdapter(recordAdapter);
        mRecordHomeTab.setupWithViewPager(mRecordHomeVp);
        // With a limit of one and only two pages, both fragments stay alive while the user
        // switches tabs.
        mRecordHomeVp.setOffscreenPageLimit(1);
        mRecordHomeTab.setTabIndicatorFullWidth(false);

        mExperienceNav = findViewById(R.id.experience_nav);
        mCourseListChooseRv = findViewById(R.id.course_list_choose_rv);
        GridLayoutManager manager = new GridLayoutManager(this, ROW_NUM);
        manager.setOrientation(RecyclerView.VERTICAL);
        mCourseListChooseRv.setLayoutManager(manager);

        quickAdapter = new QuickAdapter<QuestionClassify.DataBean>(arrayList) {
            @Override
            public void convert(MyViewHolder holder, QuestionClassify.DataBean data, int position) {
                holder.setText(R.id.choose_name, data.getName());
                // Each item whose id matches the stored selection gets the selected background and
                // white text; all others get the default background and grey text.
                if (selectedPosition.equals(data.getId())) {
                    holder.getView(R.id.choose_name).setBackground(
                            ResourcesCompat.getDrawable(getResources(), R.drawable.choose_item_bg2, null));
                    holder.getTextView(R.id.choose_name).setTextColor(getResources().getColor(R.color.white));
                } else {
                    holder.getView(R.id.choose_name).setBackground(
                            ResourcesCompat.getDrawable(getResources(), R.drawable.choose_item_bg, null));
                    holder.getTextView(R.id.choose_name).setTextColor(Color.parseColor("#484848"));
                }

                // A tap only records the id and rebinds every row so the highlight moves; no
                // records are reloaded until the confirm button is pressed.
                holder.itemView.setOnClickListener(v -> {
                    selectedPosition = data.getId();
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.experience_choose_item;
            }
        };

        mCourseListChooseRv.setAdapter(quickAdapter);
        mCourseListChooseBtn = findViewById(R.id.course_list_choose_btn);
    }

    private void setOnClick() {
        mIbBack.setOnClickListener(v1 -> finish());
        mIbHead.setText("做题记录");
        mIbRight.setOnClickListener(v -> mExperienceDrawerlayout.openDrawer(mExperienceNav));
        // Confirm sends the chosen id, or the stored bank category if none was tapped, to both
        // pages, and each page clears its list and requests records again. The drawer is then
        // closed.
        mCourseListChooseBtn.setOnClickListener(v -> {
            for (WorkHomeStateFragment fragment : recordAdapter.getFragmentList()) {
                if (selectedPosition.isEmpty()) {
                    fragment.selectProject(SPStaticUtils.getString("bankCategory"));
                } else {
                    fragment.selectProject(selectedPosition);
                }
            }
            mExperienceDrawerlayout.closeDrawer(mExperienceNav);
        });

    }


    @Override
    public void getQuestionClassifySuccess(QuestionClassify questionClassify) {

    }

    @Override
    public void getQuestionClassifyFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void getQuestionRecordClassifySuccess(QuestionClassify questionClassify) {
        // Once the drawer grid is filled, the pages' initial record load is triggered here, so no
        // records are requested until the category request succeeds.
        quickAdapter.addDataIntoRv(questionClassify.getData());
        for (WorkHomeStateFragment fragment : recordAdapter.getFragmentList()) {
            if (selectedPosition.isEmpty()) {
                fragment.selectProject(SPStaticUtils.getString("bankCategory"));
            } else {
                fragment.selectProject(selectedPosition);
            }
        }
    }

    @Override
    public void getQuestionRecordClassifyFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent; the pages then reload with the
        // current selection.
        setIntent(intent);
        for (WorkHomeStateFragment fragment : fragments) {
            if (selectedPosition.isEmpty()) {
                fragment.selectProject(SPStaticUtils.getString("bankCategory"));
            } else {
                fragment.selectProject(selectedPosition);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }



    /**
     * Pager adapter over a fixed list. The page count and the titles are read by position, so
     * titles must hold at least as many entries as fragments.
     */
    public static class RecordAdapter extends FragmentPagerAdapter {
        private List<WorkHomeStateFragment> fragments;
        private List<String> titles;

        public RecordAdapter(FragmentManager fm, List<WorkHomeStateFragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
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

        /**
         * Returns the list passed to the constructor, so callers reach the same fragment instances
         * the pager shows.
         */
        public List<WorkHomeStateFragment> getFragmentList() {
            return fragments;
        }
    }

}
