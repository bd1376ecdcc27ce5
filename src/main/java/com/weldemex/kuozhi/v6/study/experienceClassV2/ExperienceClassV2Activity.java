/*
 * Shows the trial-class screen: two tabbed pages for recorded and live classes, plus a side drawer
 * where the user picks a project category. Opening the drawer asks the presenter for the
 * categories of the course category saved in SharedPreferences. The presenter answers through
 * getExperienceClassClassifySuccess, which puts an "all" entry first and hands the list to the
 * grid adapter. Tapping a grid cell stores the highlighted position and the chosen id in fields
 * that the confirm button reads; confirming closes the drawer and broadcasts the id over
 * LiveDataBus. onCreate runs initView first because initData and the listeners use the views it
 * looks up.
 */
package com.weldemex.kuozhi.v6.study.experienceClassV2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.ExperienceClassify;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExperienceClassV2Activity extends BaseActivity<ExperienceClassV2Contract.Presenter> implements ExperienceClassV2Contract.ChooseClassView {

    private ESIconView mIbBack;
    private TextView mIbHead;
    private DrawerLayout mExperienceDrawerLayout;
    private LinearLayout mExperienceNav;
    private ViewPager mExperienceViewpage;
    private TabLayout mExperienceTab;
    private LinearLayout mIbRight;
    private TextView mCourseListChooseBtn;
    private RecyclerView mCourseListChooseRv;
    private QuickAdapter<ExperienceClassify.DataBean> quickAdapter;
    private ArrayList<ExperienceClassify.DataBean> arrayList;
    /**
     * Sentinel that matches no adapter position, so no cell is highlighted until the first tap.
     * After that it holds the last tapped position, which stays highlighted when the drawer is
     * reopened.
     */
    private int selectedPosition = -1024;
    /**
     * Id of the picked entry. Empty means nothing has been picked yet, and the confirm button
     * rejects that. An entry whose id is null is stored as "all".
     */
    private String chooseId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.experience_class_v2_layout);
        initView();
        initData();
        initOnClickListener();
    }

    private void initOnClickListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /*右上角分类按钮：打开分类nav并按当前课程分类加载项目列表*/
        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens before the preference check. Without a saved course category it
                // still opens, shows whatever rows the adapter already holds, and no request is
                // sent.
                mExperienceDrawerLayout.openDrawer(mExperienceNav);
                HashMap<String, String> hashMap = new HashMap<>();
                if (!SPStaticUtils.contains("chooseCourseCategroy")) {
                    return;
                }
                // The saved category goes out as the categoryId parameter. The answer arrives
                // later through getExperienceClassClassifySuccess or
                // getExperienceClassClassifyFailed.
                hashMap.put("categoryId", SPStaticUtils.getString("chooseCourseCategroy"));
                mPresenter.getExperienceClassClassify(hashMap);
            }
        });
        /*确认所选项目的点击事件监听*/
        mCourseListChooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseId.isEmpty()) {
                    ToastUtils.showShort("请选择项目");
                    return;
                }
                // The id is published under the change_experience_class key to whatever observes
                // it. Selection state is not reset, so pressing confirm again would publish the
                // same id.
                mExperienceDrawerLayout.closeDrawer(mExperienceNav);
                LiveDataBus.get().with("change_experience_class").postValue(chooseId);
            }
        });
    }

    private void initView() {
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mExperienceDrawerLayout = findViewById(R.id.experience_drawerlayout);
        mExperienceNav = findViewById(R.id.experience_nav);
        mExperienceViewpage = findViewById(R.id.experience_viewpage);
        mExperienceTab = findViewById(R.id.experience_tab);
        /*将ViewPager绑定到TabLayout上，实现tab栏跟随ViewPager页面的变化*/
        mExperienceTab.setupWithViewPager(mExperienceViewpage);
        // With only two pages, a limit of one keeps both fragments alive, so switching tabs never
        // rebuilds a page.
        mExperienceViewpage.setOffscreenPageLimit(1);
        /*设置指示器宽度自适应文字宽度*/
        mExperienceTab.setTabIndicatorFullWidth(false);

        /*初始化分类点击按钮*/
        mIbRight =findViewById(com.weldemex.selrivel.R.id.ib_right);
        /*初始化分类点击后确认按钮*/
        mCourseListChooseBtn = findViewById(R.id.course_list_choose_btn);
        /*初始化分类列表*/
        mCourseListChooseRv = findViewById(R.id.course_list_choose_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mCourseListChooseRv.setLayoutManager(gridLayoutManager);
        quickAdapter = new QuickAdapter<ExperienceClassify.DataBean>(arrayList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.experience_choose_item;
            }

            @Override
            public void convert(MyViewHolder holder, ExperienceClassify.DataBean data, int position) {
                holder.setText(R.id.choose_name, data.getName());
                // Only the cell at selectedPosition gets the filled background and white text.
                // Every other cell is reset explicitly because recycled holders keep the styling
                // of the row they last showed.
                if (selectedPosition == position) {
                    holder.getView(R.id.choose_name).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.choose_item_bg2, null));
                    holder.getTextView(R.id.choose_name).setTextColor(getResources().getColor(R.color.white));
                } else {
                    holder.getView(R.id.choose_name).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.choose_item_bg, null));
                    holder.getTextView(R.id.choose_name).setTextColor(Color.parseColor("#484848"));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The old position is rebound first so it loses the highlight. The field
                        // then changes, and the new position is rebound highlighted, because
                        // convert reads selectedPosition at bind time. Example: tapping cell 2
                        // while cell 0 is selected rebinds 0 plain and 2 highlighted.
                        notifyItemChanged(selectedPosition);
                        selectedPosition = position;
                        notifyItemChanged(selectedPosition);
                        if (data.getId() != null) {
                            chooseId = data.getId();
                        } else {
                            chooseId = "all";
                        }

                    }
                });
            }
        };
        mCourseListChooseRv.setAdapter(quickAdapter);
    }

    private void initData() {
        mIbHead.setText("体验课");
        ArrayList<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Fragments and titles are parallel lists, and the adapter indexes both with the same
        // position: 0 is the recorded-class page and 1 is the live-class page.
        fragments.add(RecordingClassFragment.newInstance());
        fragments.add(LivingClassFragment.newInstance());
        titles.add("录播课");
        titles.add("直播课");

        mExperienceViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Uses the ChooseClassView constructor, which binds requests to this activity's lifecycle.
        // It is assigned here, before any drawer click can reach getExperienceClassClassify.
        mPresenter = new ExperienceClassV2Presenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getExperienceClassClassifyFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getExperienceClassClassifySuccess(ExperienceClassify experienceClassify) {
        // A name-only entry is inserted at index 0 only when the server returns at least one
        // category, so an empty result stays empty. Example: [A, B] becomes [all, A, B]. If that
        // entry's id is null, tapping position 0 sets chooseId to "all".
        if (!experienceClassify.getData().isEmpty()) {
            ExperienceClassify.DataBean dataBean = new ExperienceClassify.DataBean();
            dataBean.setName("全部");
            experienceClassify.getData().add(0,dataBean);
        }
        quickAdapter.addDataIntoRv(experienceClassify.getData());
    }
}
