/*
 * Lists real or mock exam papers for a stored question category, with a side drawer for picking a
 * sub-category. Startup asks the presenter for the categories; when they arrive the first one is
 * selected and the paper list is requested for it. The drawer's confirm button and onNewIntent
 * repeat that request for the current selection. Replies come back through the RealTestView
 * callbacks, where the response code decides whether the list, the last-practice entry or the
 * empty view is shown.
 */
package com.weldemex.kuozhi.v6.timu.realandimitate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.ExerciseListBean;
import com.weldemex.kuozhi.clean.bean.QuestionClassify;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.ui.LoginNewActivity;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.ExerciseDetailDoActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.ExerciseNeedBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lihang.ShadowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 真题模拟考试
 **/
public class RealTestActivity extends BaseActivity<RealTestContract.Presenter> implements RealTestContract.RealTestView {
    private static final String TAG = "RealTestActivity";
    /**
     * Span count of both vertical grids, so the paper list and the drawer each lay out two cells
     * per row.
     */
    private static final int ROW_NUM = 2;
    // 数据
    private ArrayList<ExerciseListBean.DataBean> exerciseListBeans = new ArrayList<>();
    // 题目类型：0 真题，1 模拟
    private int chooseTimuType;
    private ArrayList<QuestionClassify.DataBean> arrayList = new ArrayList<>();
    private QuickAdapter<QuestionClassify.DataBean> quickAdapter;
    /**
     * Value of the "type" request parameter: "2" for real exams (chooseTimuType 0) and "1" for
     * mock exams (1). It stays null for any other type.
     */
    private String chooseType;

    private LoadDialog loadDialog;
    // 控件
    private ESIconView mIbBack;
    private TextView mIbHead;
    private LinearLayout mIbRight;
    private DrawerLayout mExperienceDrawerlayout;
    private LinearLayout mExperienceNav;
    private RecyclerView mRealTestRecyclerview;
    private RecyclerView mCourseListChooseRv;
    private TextView mCourseListChooseBtn;
    private QuickAdapter<ExerciseListBean.DataBean> quickExerciseAdapter;
    private ShadowLayout mRealTestNotes;
    private LinearLayout mNothing;
    private TextView mRealTestLastDone;
    // 记录chooserv的选中的位置
    private String selectedPosition;
    //数据
    private ExerciseListBean.BankInfoBean bankInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_test_layout);
        // 读取上级页面传入的题目类型
        chooseTimuType = getIntent().getIntExtra("choose_timu_type", 100);
        // The presenter is created before initData because initData sends the first request
        // through it.
        mPresenter = new RealTestPresenter(this);
        // 初始化组件
        initView();
        initData();
        setOnClickListener();
    }

    private void initView() {
        // 获取控件
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbRight = findViewById(com.weldemex.selrivel.R.id.ib_right);
        mExperienceDrawerlayout = findViewById(R.id.experience_drawerlayout);
        mExperienceNav = findViewById(R.id.experience_nav);
        mRealTestRecyclerview = findViewById(R.id.real_test_recyclerview);
        mRealTestRecyclerview.setLayoutManager(new GridLayoutManager(this, ROW_NUM));
        // 设置适配器
        quickExerciseAdapter = new QuickAdapter<ExerciseListBean.DataBean>(exerciseListBeans) {
            @Override
            public void convert(QuickAdapter.MyViewHolder holder, ExerciseListBean.DataBean item, int position) {
                // 添加数据
                // 如果前四位是数字就+年 否则就直接显示下来
                if (item.getTitle().substring(0, Math.min(4, item.getTitle().length())).matches("[0-9]+")) {
                    // 设置4位数字
                    holder.setText(R.id.real_test_year, String.format(Locale.CHINA, "%s年", item.getTitle().substring(0, Math.min(4, item.getTitle().length()))));
                } else {
                    holder.setText(R.id.real_test_year, item.getTitle().substring(0, Math.min(4, item.getTitle().length())));
                }
                holder.setText(R.id.real_test_title, item.getTitle());
                // 设置动态内容
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // 文字设置
                spannableStringBuilder.append(String.format(Locale.CHINA, "参加人数：%s人", item.getJoined_user_num()));
                // Index 5 skips the five characters of "参加人数：" and length-1 drops the trailing 人.
                // For "120" the text "参加人数：120人" has length 9, so span 5..8 colours only "120".
                // The average score below uses the same bounds.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3296E1")), 5, spannableStringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.real_test_do_num).setText(spannableStringBuilder);

                SpannableStringBuilder objectSpannableStringBuilder = new SpannableStringBuilder();
                objectSpannableStringBuilder.append(String.format(Locale.CHINA, "平均成绩：%s分", item.getAvg_user()));
                objectSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3296E1")), 5, objectSpannableStringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.real_test_do_code).setText(objectSpannableStringBuilder);
                // 未登录时跳转到登录界面
                // 设置点击事件 跳转到细节页
                holder.itemView.setOnClickListener(v -> {
                    // The detail page is opened only for a logged-in user. The item is passed
                    // whole as a Serializable under "timu_bean", the key ExerciseDetailActivity
                    // reads back.
                    if (WeldemexApp.app.loginUser == null) {
                        ActivityUtils.startActivity(LoginNewActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("timu_bean", item);
                        ActivityUtils.startActivity(bundle, ExerciseDetailActivity.class);
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.real_test_item;
            }
        };
        mRealTestRecyclerview.setAdapter(quickExerciseAdapter);
        // 侧滑栏内容
        mCourseListChooseRv = findViewById(R.id.course_list_choose_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, ROW_NUM);
        // 设置垂直
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mCourseListChooseRv.setLayoutManager(gridLayoutManager);
        quickAdapter = new QuickAdapter<QuestionClassify.DataBean>(arrayList) {
            @Override
            public void convert(MyViewHolder holder, QuestionClassify.DataBean item, int position) {
                holder.setText(R.id.choose_name, item.getName());
                // This comparison runs on every bind, so selectedPosition must already hold an id
                // when the drawer first draws. getQuestionClassifySuccess sets it before adding
                // the items.
                if (selectedPosition.equals(item.getId())) {
                    // 选中和未选中 设置不同的样式
                    holder.getView(R.id.choose_name).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.choose_item_bg2, null));
                    holder.getTextView(R.id.choose_name).setTextColor(getResources().getColor(R.color.white));
                } else {
                    holder.getView(R.id.choose_name).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.choose_item_bg, null));
                    holder.getTextView(R.id.choose_name).setTextColor(Color.parseColor("#484848"));
                }
                // 设置点击事件
                holder.itemView.setOnClickListener(v -> {
                    // 记录选中的 item id
                    selectedPosition = item.getId();
                    // A tap only moves the highlight; the paper list is reloaded only by the
                    // confirm button. All items are redrawn so that the previous choice loses its
                    // highlight too.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.experience_choose_item;
            }
        };
        mCourseListChooseRv.setAdapter(quickAdapter);
        // 确认按钮
        mCourseListChooseBtn = findViewById(R.id.course_list_choose_btn);

        mRealTestNotes = findViewById(R.id.real_test_notes);
        mNothing = findViewById(com.weldemex.selrivel.R.id.nothing);
        mRealTestLastDone = findViewById(R.id.real_test_last_done);
    }

    private void initData() {
        // The dialog is created before any request because the later paper-list requests call
        // showLoading and hideLoading on it.
        loadDialog = LoadDialog.create(this);
        // 获取习题分类 传入参数
        if (SPStaticUtils.contains("chooseQuestionCategroy")) {
            mPresenter.getQuestionClassify(SPStaticUtils.getString("chooseQuestionCategroy"));
        } else {
            return;
        }
        if (chooseTimuType == 0) {
            // type = 2
            chooseType = "2";
            mIbHead.setText("真题考试");
        } else if (chooseTimuType == 1) {
            mIbHead.setText("模拟考试");
            chooseType = "1";
        }
    }

    private void setOnClickListener() {
        // 点击右边 显示侧滑栏
        mIbBack.setOnClickListener(v -> finish());
        mIbRight.setOnClickListener(v -> mExperienceDrawerlayout.openDrawer(mExperienceNav));
        // 设置点击事件 来到答题卡
        mRealTestNotes.setOnClickListener(v -> {
            ExerciseNeedBean exerciseNeedBean = new ExerciseNeedBean(false, "exercise_real");
            // bankInfo is set only by a code-200 reply, which is also the only case that makes
            // this entry visible.
            exerciseNeedBean.setCourseId(Integer.parseInt(bankInfo.getCourseId()));
            exerciseNeedBean.setActivityId(Integer.parseInt(bankInfo.getActivityId()));
            // 设置跳转到答题卡页面
            ExerciseDetailDoActivity.actionStart(exerciseNeedBean);

        });
        // 设置分类事件
        mCourseListChooseBtn.setOnClickListener(v -> {
            getRealTestList();
            mExperienceDrawerlayout.closeDrawer(mExperienceNav);
        });
    }

    private void getRealTestList() {
        // 调联网
        HashMap<String, String> map = new HashMap<>(2);
        map.put("type", chooseType);
        map.put("id", String.valueOf(selectedPosition));
        mPresenter.showRealTest(map);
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
    public void showRealTestSuccess(JsonObject timuItem) {
        // The code is compared as text. Any code other than 200, 201 or 202 leaves the screen
        // unchanged.
        switch (timuItem.get("code").getAsString()) {
            case "200":
                // 有上次练习记录 展示上次练习入口
                mRealTestRecyclerview.setVisibility(View.VISIBLE);
                mNothing.setVisibility(View.GONE);
                // 显示正常 展示习题 动态绑定习题rv
                mRealTestNotes.setVisibility(View.VISIBLE);
                // A code-200 reply is mapped whole onto ExerciseListBean. Its bankInfo is kept for
                // the notes entry, and its title fills the last-practice line.
                ExerciseListBean exerciseListBean = new Gson().fromJson(timuItem, ExerciseListBean.class);
                bankInfo = exerciseListBean.getBankInfo();
                mRealTestLastDone.setText(String.format("上次练习：%s", exerciseListBean.getBankInfo().getTitle()));
                quickExerciseAdapter.addDataIntoRv(exerciseListBean.getData());
                break;
            case "201":
                // 展示没有试题图片 此时没有考试可以展示
                mNothing.setVisibility(View.VISIBLE);
                // 以及不能点击进入答题卡
                mRealTestNotes.setVisibility(View.GONE);
                mRealTestRecyclerview.setVisibility(View.GONE);
                break;
            case "202":
                // 有试题 但没有上次练习记录
                mRealTestRecyclerview.setVisibility(View.VISIBLE);
                mNothing.setVisibility(View.GONE);
                // 显示正常 展示习题数据
                mRealTestNotes.setVisibility(View.GONE);
                // 这次返回的data数组类型不同 此时又需要一个范型list 以便于解析
                Type type = new TypeToken<List<ExerciseListBean.DataBean>>() {
                }.getType();
                // For 202 only the data array is parsed, through the TypeToken list type. bankInfo
                // keeps any earlier value, while the notes entry stays hidden.
                List<ExerciseListBean.DataBean> list = new Gson().fromJson(timuItem.get("data").getAsJsonArray(), type);
                // 添加数据 绑定习题列表
                quickExerciseAdapter.addDataIntoRv(list);
                break;
            default:
                break;
        }

    }

    @Override
    public void showRealTestFailed(String message) {
        // Paper-list failures are toasted; category failures are only logged.
        ToastUtils.showShort(message);
    }

    @Override
    public void getQuestionClassifySuccess(QuestionClassify chooseQuestionCategroy) {
        // 初始化选中的第一个
        selectedPosition = chooseQuestionCategroy.getData().get(0).getId();
        quickAdapter.addDataIntoRv(chooseQuestionCategroy.getData());
        getRealTestList();
    }

    @Override
    public void getQuestionClassifyFailed(String message) {
        LogUtils.d(TAG, message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 此activity置于栈顶就需要重新刷新列表
        getRealTestList();
    }
}
