/*
 * Lists the question types saved for a question-bank category and opens a detail screen for a
 * chosen type, either to redo its questions or to view their answers. The list shows collected
 * questions when the launch mode is 5 and wrong answers when it is 3. On start the presenter
 * fetches categories for the stored bank category; the result fills a two-column grid in a side
 * drawer and triggers a request for the type list. The selected category id is shared state: the
 * grid writes it on tap, the drawer button requests the list again with it, and both item buttons
 * pass it on. Presenter callbacks fill the type list or show the empty view.
 */
package com.weldemex.kuozhi.v6.timu.wrongcollecthomework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.ExerciseTypeBean;
import com.weldemex.kuozhi.clean.bean.QuestionClassify;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * @describe:错题或者收藏试题列表(做作题入口)
 */
public class WrongOrCollectHomeworkActivity extends BaseActivity<WrongOrCollectHomeworkContract.Presenter> implements WrongOrCollectHomeworkContract.View {
    private static final int ROW_NUM = 2;
    /**
     * Backing list handed to the category grid adapter's constructor.
     */
    private final ArrayList<QuestionClassify.DataBean> arrayList = new ArrayList<>();
    /**
     * Backing list handed to the question-type list adapter's constructor.
     */
    private final ArrayList<ExerciseTypeBean> beanList = new ArrayList<>();
    private QuickAdapter<QuestionClassify.DataBean> quickAdapter;
    private QuickAdapter<ExerciseTypeBean> quickTypeAdapter;
    private ESIconView mIbBack;
    private TextView mIbHead;
    private LinearLayout mIbRight, mExperienceNav, mNothing;
    private DrawerLayout mExperienceDrawerLayout;
    private TextView mCourseListChooseBtn;
    /**
     * Holds the id of the chosen category, not an index; when it is empty, every request and
     * launch falls back to the stored "bankCategory" value.
     */
    private String selectedPosition = "";
    private LoadDialog loadDialog;
    /**
     * 5 shows collected questions and 3 shows wrong ones; any other value, including the default
     * 100 when the extra is absent, sets no title or counts and sends no list request.
     */
    private int chooseTimuType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wrong_home_work_layout);
        chooseTimuType = getIntent().getIntExtra("choose_timu_type", 100);
        // initView must run first, because initData and setOnClick use the views and adapters it
        // creates.
        initView();
        initData();
        setOnClick();

    }

    private void initData() {
        // Without the "chooseQuestionCategroy" key this method creates no presenter, requests no
        // categories and leaves the title unset.
        if (!SPStaticUtils.contains("chooseQuestionCategroy")) {
            return;
        }

        mPresenter = new WrongOrCollectHomeworkPrenster(this);
        // The reply arrives in getQuestionRecordClassifySuccess, which fills the grid and then
        // loads the type list.
        mPresenter.getQuestionRecordClassify(SPStaticUtils.getString("bankCategory"));
        //页面标题的展示
        if (chooseTimuType == 5) {
            mIbHead.setText("试题收藏");
        } else if (chooseTimuType == 3) {
            mIbHead.setText("错题整理");
        }
    }

    private void setOnClick() {
        mIbRight.setOnClickListener(v -> mExperienceDrawerLayout.openDrawer(mExperienceNav));
        mIbBack.setOnClickListener(v -> finish());
        //切换请求不同的数据
        mCourseListChooseBtn.setOnClickListener(v -> {
            //选择之后发送请求获取数据
            getWrongOrCollectHomeList();
            // The list request uses the category tapped last; tapping a grid item only changes the
            // highlight.
            mExperienceDrawerLayout.closeDrawer(mExperienceNav);
        });
    }


    private void initView() {
        mIbRight = findViewById(com.weldemex.selrivel.R.id.ib_right);
        mExperienceDrawerLayout = findViewById(R.id.experience_drawerlayout);
        mExperienceNav = findViewById(R.id.experience_nav);
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        loadDialog = LoadDialog.create(this);

        RecyclerView recyclerView = findViewById(R.id.course_list_choose_rv);
        // Uses ROW_NUM columns, so categories are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, ROW_NUM);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // In the category grid, the item whose id equals selectedPosition gets the highlighted
        // background and white text, and every other item gets the plain style.
        quickAdapter = new QuickAdapter<QuestionClassify.DataBean>(arrayList) {
            @Override
            public void convert(MyViewHolder holder, QuestionClassify.DataBean dataBean, int position) {
                holder.setText(R.id.choose_name, dataBean.getName());
                if (selectedPosition.equals(dataBean.getId())) {
                    holder.getView(R.id.choose_name).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.choose_item_bg2, null));
                    holder.getTextView(R.id.choose_name).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                } else {
                    holder.getView(R.id.choose_name).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.choose_item_bg, null));
                    holder.getTextView(R.id.choose_name).setTextColor(Color.parseColor("#484848"));
                }

                // A tap stores the id and redraws every item so the old highlight clears; no
                // request is sent until the drawer button is pressed.
                holder.itemView.setOnClickListener(v -> {
                    selectedPosition = dataBean.getId();
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.experience_choose_item;
            }
        };
        recyclerView.setAdapter(quickAdapter);

        mCourseListChooseBtn = findViewById(R.id.course_list_choose_btn);


        // One row per question type, each with its label, its count and two buttons that open the
        // detail page.
        RecyclerView rvLayout = findViewById(R.id.wrong_home_work_recyclerView);
        rvLayout.setLayoutManager(new LinearLayoutManager(this));
        quickTypeAdapter = new QuickAdapter<ExerciseTypeBean>(beanList) {
            @Override
            public void convert(MyViewHolder holder, ExerciseTypeBean dataBean, int position) {
                // Maps the server type code to a label; "determine" and "true_false" share one
                // label, and a code not listed here leaves the label text unchanged.
                switch (dataBean.getType()) {
                    case "determine":
                    case "true_false":
                        holder.setText(R.id.wrong_home_work_item_type, "判断题");

                        break;
                    case "choice":
                        holder.setText(R.id.wrong_home_work_item_type, "多项选择题");

                        break;
                    case "rich_text":
                        holder.setText(R.id.wrong_home_work_item_type, "材料题");

                        break;
                    case "uncertain_choice":
                        holder.setText(R.id.wrong_home_work_item_type, "配伍选择题");

                        break;
                    case "single_choice":
                        holder.setText(R.id.wrong_home_work_item_type, "单项选择题");

                        break;
                }

                // The count wording follows the mode; for example, a count of 12 in mode 3 reads
                // 已保存错题：12道.
                if (chooseTimuType == 5) {
                    holder.setText(R.id.wrong_home_work_item_number, String.format(Locale.CHINA, "已收藏题目：%s道", dataBean.getCounts()));
                } else if (chooseTimuType == 3) {
                    holder.setText(R.id.wrong_home_work_item_number, String.format(Locale.CHINA, "已保存错题：%s道", dataBean.getCounts()));

                }

                //重新做
                holder.getTextView(R.id.wrong_home_work_item_redo).setOnClickListener(v -> {
                    // Both buttons send the same extras and differ only in is_show_answer: the
                    // selected category id (or the stored bank category when none is selected)
                    // plus the clicked type bean.
                    Bundle bundle = new Bundle();
                    if (selectedPosition.isEmpty()) {
                        bundle.putString("exercise_id", SPStaticUtils.getString("bankCategory"));
                    } else {
                        bundle.putString("exercise_id", selectedPosition);
                    }

                    bundle.putSerializable("type_exercise", dataBean);
                    bundle.putBoolean("is_show_answer", false);
                    // is_from is left out when the mode is neither 5 nor 3.
                    if (chooseTimuType == 5) {//收藏
                        bundle.putInt("is_from", 5);
                    } else if (chooseTimuType == 3) {//错题
                        bundle.putInt("is_from", 3);
                    }

                    ActivityUtils.startActivity(bundle, WrongOrCollectDetailActivity.class);

                });
                //查看答案
                holder.getTextView(R.id.wrong_home_work_item_show_answer).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    if (selectedPosition.isEmpty()) {
                        bundle.putString("exercise_id", SPStaticUtils.getString("bankCategory"));
                    } else {
                        bundle.putString("exercise_id", selectedPosition);
                    }

                    bundle.putSerializable("type_exercise", dataBean);
                    bundle.putBoolean("is_show_answer", true);
                    if (chooseTimuType == 5) {//收藏
                        bundle.putInt("is_from", 5);
                    } else if (chooseTimuType == 3) {//错题
                        bundle.putInt("is_from", 3);
                    }
                    ActivityUtils.startActivity(bundle, WrongOrCollectDetailActivity.class);

                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.wrong_home_work_item;
            }
        };
        rvLayout.setAdapter(quickTypeAdapter);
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
    public void getHomeWorkListSuccess(JsonObject result) {

        // Only codes 200 and 201 are handled; any other code changes nothing on screen.
        switch (result.get("code").getAsInt()) {
            case 200:
                mNothing.setVisibility(View.GONE);
                JsonElement data = result.get("data");
                // A missing or JSON-null data field leaves the current list as it is, with the
                // empty view hidden.
                if (data == null || data.isJsonNull()) {
                    return;
                }
                // Parses the data array into one bean per question type and hands it to the list
                // adapter.
                ArrayList<ExerciseTypeBean> exerciseTypeBeans = new Gson().fromJson(result.getAsJsonArray("data"), new TypeToken<ArrayList<ExerciseTypeBean>>() {
                }.getType());
                quickTypeAdapter.addDataIntoRv(exerciseTypeBeans);
                break;
            case 201:
                // Code 201 means there are no saved questions, so the adapter gets its own backing
                // list and the empty view is shown.
                quickTypeAdapter.addDataIntoRv(beanList);
                mNothing.setVisibility(View.VISIBLE);
                break;
        }


    }

    @Override
    public void getHomeWorkListFailed(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Selects the first category by default, so the result data must hold at least one entry; it
     * then fills the grid and loads the type list for that category.
     */
    @Override
    public void getQuestionClassifySuccess(QuestionClassify result) {
        //设置数据
        //右侧滑动第一条默认被选中
        selectedPosition = result.getData().get(0).getId();
        quickAdapter.addDataIntoRv(result.getData());
        getWrongOrCollectHomeList();
    }

    /**
     * Requests the type list for the current category: mode 5 sends a one-entry map keyed
     * bankCategoryId, and mode 3 passes the id directly.
     */
    private void getWrongOrCollectHomeList() {
        if (mPresenter == null) {
            return;
        }
        if (chooseTimuType == 5) {
            HashMap<String, String> classify = new HashMap<>(1);
            if (selectedPosition.isEmpty()) {
                classify.put("bankCategoryId", SPStaticUtils.getString("bankCategory"));
            } else {
                classify.put("bankCategoryId", selectedPosition);
            }
            mPresenter.getCollectExerciseList(classify);
        } else if (chooseTimuType == 3) {
            if (selectedPosition.isEmpty()) {
                mPresenter.getWrongHomeWorkList(SPStaticUtils.getString("bankCategory"));
            } else {
                mPresenter.getWrongHomeWorkList(selectedPosition);
            }

        }
    }

    @Override
    public void getQuestionClassifyFailed(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Unlike getQuestionClassifySuccess, this keeps the current selection, which starts empty, so
     * the first request falls back to the stored bank category.
     */
    @Override
    public void getQuestionRecordClassifySuccess(QuestionClassify result) {
        quickAdapter.addDataIntoRv(result.getData());
        getWrongOrCollectHomeList();
    }

    @Override
    public void getQuestionRecordClassifyFailed(String error) {
        LogUtils.d("getQuestionRecordClassifyFailed", error);
    }

    /**
     * Runs when an existing instance receives a new intent; is_change set to true reloads the type
     * list for the current category.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        boolean isChange = intent.getBooleanExtra("is_change", false);
        if (isChange) {
            getWrongOrCollectHomeList();
        }
    }

}
