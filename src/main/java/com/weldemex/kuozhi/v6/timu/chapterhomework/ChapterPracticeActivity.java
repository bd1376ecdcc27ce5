/*
 * Chapter practice screen: on start it loads the question categories for the category key saved in
 * preferences, selects the first category and loads its chapters; a drawer grid lets the user pick
 * another category and reload. Chapter responses are parsed into groups of sections shown in an
 * ExpandableListView, and tapping a published section opens ExerciseDetailDoActivity with that
 * section and the ids of its published siblings. The ChapterPracticeContact presenter makes the
 * requests and calls back into the success and failure methods here, which also switch the notes
 * button and the empty view by response code.
 */
package com.weldemex.kuozhi.v6.timu.chapterhomework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.ChapterBean;
import com.weldemex.kuozhi.clean.bean.QuestionClassify;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.ExerciseDetailDoActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.ExerciseNeedBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

public class ChapterPracticeActivity extends BaseActivity<ChapterPracticeContact.Presenter> implements ChapterPracticeContact.View {

    private DrawerLayout mExperienceDrawerlayout;
    private RecyclerView mCourseListChooseRv;
    private TextView mCourseListChooseBtn, mChapterPracticeRecord, mIbHead;
    private QuickAdapter<QuestionClassify.DataBean> quickAdapter;
    /**
     * Categories shown in the drawer grid; filled by getQuestionClassifySuccess.
     */
    private ArrayList<QuestionClassify.DataBean> arrayList = new ArrayList<>();
    /**
     * Holds the selected category's parsed id, not a list index; 0 means none chosen yet, which
     * onNewIntent relies on.
     */
    private int selectedPosition;
    private LinearLayout mExperienceNav, mIbRight, mNothing;
    private ESIconView mIbBack;
    /**
     * Span count of the vertical grid, so categories sit two to a row.
     */
    private static final int ROW_NUM = 2;
    private ExpandableListView mElList;
    private ExpandListViewAdapter mAdapter;
    /**
     * Groups parsed from the latest chapter response; the expandable adapter is built on this list
     * and child clicks index into it.
     */
    private List<BeanFirstItemBase> mBeanFirstItemBases = new ArrayList<>();
    private ShadowLayout mChapterPracticeNotes;
    private LoadDialog loadDialog;
    /**
     * Set only by a 200 or 202 chapter response; the notes click reads it.
     */
    private ChapterBean chapterBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_practice_layout);
        // Views must be found before setOnClick wires them and before presenter responses reach
        // the adapters.
        initView();
        initData();
        setOnClick();
    }

    private void initData() {
        mPresenter = new ChapterPracticePresenter(this);
        // Without a stored category key nothing is requested, and the grid and list stay empty.
        if (!SPStaticUtils.contains("chooseQuestionCategroy")) return;
        mPresenter.getQuestionClassify(SPStaticUtils.getString("chooseQuestionCategroy"));
    }

    private void setOnClick() {
        mIbRight.setOnClickListener(v -> mExperienceDrawerlayout.openDrawer(mExperienceNav));
        mIbBack.setOnClickListener(v -> finish());
        mIbHead.setText(SPStaticUtils.getString("chooseTypeName"));
        mCourseListChooseBtn.setOnClickListener(v -> {
            // Chapters are fetched here and not on a grid tap, so a new category takes effect only
            // when this button is pressed.
            mPresenter.getChapterList(String.valueOf(selectedPosition));
            mExperienceDrawerlayout.closeDrawer(mExperienceNav);
        });
        mChapterPracticeNotes.setOnClickListener(v -> {
            ExerciseNeedBean exerciseNeedBean = new ExerciseNeedBean(false, "exercise_chapter");
            // Opens the first task's activity of the current bank; it needs chapterBean from a 200
            // response, the only case in which the code here makes this button visible.
            exerciseNeedBean.setActivityId(Integer.parseInt(chapterBean.getBankInfo().getTasks().get(0).getActivity().getId()));
            ExerciseDetailDoActivity.actionStart(exerciseNeedBean);
        });
    }

    private void initView() {
        loadDialog = LoadDialog.create(this);
        mElList = findViewById(R.id.chapter_practice_expendview);
        mAdapter = new ExpandListViewAdapter(mBeanFirstItemBases, this);
        // Removes the default expand arrow from the groups.
        mElList.setGroupIndicator(null);
        mElList.setAdapter(mAdapter);
        mElList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Sections with status "created" are unpublished and cannot be opened; returning
                // true consumes the click.
                if (mBeanFirstItemBases.get(groupPosition).getBeanSecondItem().get(childPosition).getStatus().equals("created")){
                    ToastUtils.showShort("当前还没有发布，敬请期待!");
                    return true;
                }
                ExerciseNeedBean exerciseNeedBean = new ExerciseNeedBean(false, "exercise_chapter");
                List<String> listId = new ArrayList<>();
                // Collects the group's published section ids in list order: sections 5, 6 and 7
                // with 6 still "created" give [5, 7], and the tapped section's id becomes the
                // start activity.
                for (BeanFirstItemBase.BeanSecondItem secondItem : mBeanFirstItemBases.get(groupPosition).getBeanSecondItem()) {
                    if (secondItem.getStatus().equals("created")) continue;
                    listId.add(secondItem.getActivityId());
                }
                exerciseNeedBean.setChapterList(listId);
                exerciseNeedBean.setActivityId(Integer.parseInt(mBeanFirstItemBases.get(groupPosition).getBeanSecondItem().get(childPosition).getActivityId()));
                ExerciseDetailDoActivity.actionStart(exerciseNeedBean);
                return true;
            }
        });
        mIbRight = findViewById(com.weldemex.selrivel.R.id.ib_right);
        mExperienceDrawerlayout = findViewById(R.id.experience_drawerlayout);
        mExperienceNav = findViewById(R.id.experience_nav);
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mCourseListChooseRv = findViewById(R.id.course_list_choose_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, ROW_NUM);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mCourseListChooseRv.setLayoutManager(gridLayoutManager);
        quickAdapter = new QuickAdapter<QuestionClassify.DataBean>(arrayList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.experience_choose_item;
            }

            @Override
            public void convert(MyViewHolder holder, QuestionClassify.DataBean data, int position) {
                holder.setText(R.id.choose_name, data.getName());
                // Highlights by id: with selectedPosition 12, only the item whose id is "12" gets
                // the selected background and white text.
                if (selectedPosition == Integer.parseInt(data.getId())) {
                    holder.getView(R.id.choose_name).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.choose_item_bg2, null));
                    holder.getTextView(R.id.choose_name).setTextColor(getResources().getColor(R.color.white));
                } else {
                    holder.getView(R.id.choose_name).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.choose_item_bg, null));
                    holder.getTextView(R.id.choose_name).setTextColor(Color.parseColor("#484848"));
                }
                holder.itemView.setOnClickListener(v -> {
                    // A tap only redraws the grid; a full refresh is used because no index of the
                    // previously highlighted item is kept.
                    selectedPosition = Integer.parseInt(data.getId());
                    notifyDataSetChanged();
                });
            }
        };
        mCourseListChooseRv.setAdapter(quickAdapter);
        mCourseListChooseBtn = findViewById(R.id.course_list_choose_btn);
        mChapterPracticeNotes = findViewById(R.id.chapter_practice_notes);
        mChapterPracticeRecord = findViewById(R.id.chapter_practice_record);
        mNothing = findViewById(com.weldemex.selrivel.R.id.nothing);
    }

    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    @Override
    public void getChapterListSuccess(JsonObject jsonObject) {
        // Cleared on every response; any code other than 200, 201 or 202 leaves it empty and the
        // adapter is not called.
        mBeanFirstItemBases.clear();
        // 200 shows the notes button and the bank title, 202 hides both the notes button and the
        // empty view; both then parse the chapters.
        if (jsonObject.get("code").getAsInt() == 200 || jsonObject.get("code").getAsInt() == 202) {
            if (jsonObject.get("code").getAsInt() == 200) {
                mChapterPracticeNotes.setVisibility(View.VISIBLE);
                mNothing.setVisibility(View.GONE);
                // A 200 response must carry a bankInfo object with a title.
                mChapterPracticeRecord.setText(jsonObject.get("bankInfo").getAsJsonObject().get("title").getAsString());
            }else if (jsonObject.get("code").getAsInt() == 202) {
                mChapterPracticeNotes.setVisibility(View.GONE);
                mNothing.setVisibility(View.GONE);
            }

            chapterBean = new Gson().fromJson(jsonObject, ChapterBean.class);
            for (ChapterBean.DataBean dataBean : chapterBean.getData()) {
                BeanFirstItemBase beanFirstItemBase = new BeanFirstItemBase();
                beanFirstItemBase.setName(dataBean.getTitle());
                List<BeanFirstItemBase.BeanSecondItem> beanSecondItemList = new ArrayList<>();
                if (dataBean.getItem() != null) {
                    for (ChapterBean.DataBean.ItemBean itemBean : dataBean.getItem()) {
                        BeanFirstItemBase.BeanSecondItem sItem = new BeanFirstItemBase.BeanSecondItem();
                        sItem.setName(itemBean.getTitle());
                        // Each section is opened through its first task's activity id, so every
                        // item needs at least one task.
                        sItem.setActivityId(itemBean.getTasks().get(0).getActivityId());
                        sItem.setStatus(itemBean.getStatus());
                        beanSecondItemList.add(sItem);
                    }
                }
                beanFirstItemBase.setBeanSecondItem(beanSecondItemList);
                mBeanFirstItemBases.add(beanFirstItemBase);
            }
            mAdapter.addDataToAdapter(mBeanFirstItemBases);
        }else if (jsonObject.get("code").getAsInt() == 201){
            mChapterPracticeNotes.setVisibility(View.GONE);
            mNothing.setVisibility(View.VISIBLE);
            mAdapter.addDataToAdapter(mBeanFirstItemBases);
        }
    }

    @Override
    public void getChapterListFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void getQuestionClassifySuccess(QuestionClassify chooseQuestionCategroy) {
        // An empty category list selects nothing and requests no chapters, but the grid is still
        // given the list.
        if (!chooseQuestionCategroy.getData().isEmpty()) {
            selectedPosition = Integer.parseInt(chooseQuestionCategroy.getData().get(0).getId());
            mPresenter.getChapterList(chooseQuestionCategroy.getData().get(0).getId());
        }
        quickAdapter.addDataIntoRv(chooseQuestionCategroy.getData());
    }

    @Override
    public void getQuestionClassifyFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If no category has been chosen yet, reload the categories for the stored preference,
        // which selects the first one and fetches its chapters.
        if (selectedPosition == 0) {
            if (SPStaticUtils.contains("chooseQuestionCategroy"))
                mPresenter.getQuestionClassify(SPStaticUtils.getString("chooseQuestionCategroy"));
            return;
        }
        // Otherwise the chapter list of the chosen category is fetched again.
        mPresenter.getChapterList(String.valueOf(selectedPosition));
    }
}
