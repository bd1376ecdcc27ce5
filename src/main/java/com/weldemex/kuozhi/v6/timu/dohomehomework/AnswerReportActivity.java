/*
 * Shows the result screen for a finished exercise. onCreate reads the ExerciseNeedBean from the
 * launch extras and sets up two lists. One is a per-type score table, filled later from the server
 * reply. The other is an answer sheet that groups the questions by type and marks each answered
 * one right or wrong on the device. initData then sends the user's responses through the
 * presenter, which calls back inputYourAnswerSuccess or inputYourAnswerFailed. Every button
 * changes the shared exerciseNeedBean before opening ExerciseDetailDoActivity. Going back closes
 * this screen and opens a list screen chosen by exercise type.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.bean.SheetBean;
import com.weldemex.kuozhi.v6.timu.chapterhomework.ChapterPracticeActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.AnswerBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.AnswerReportItem;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.ExerciseNeedBean;
import com.weldemex.kuozhi.v6.timu.realandimitate.RealTestActivity;
import com.weldemex.kuozhi.v6.timu.recordhomework.RecordHomeWorkActivity;
import com.weldemex.kuozhi.v6.view.CirclePercentView;
import com.weldemex.kuozhi.v6.view.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.lihang.ShadowLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

/**
 * Implements AnswerReportView so the presenter can send the submission result and loading state
 * back here. mPresenter comes from BaseActivity and is only assigned in initData.
 */
public class AnswerReportActivity extends BaseActivity<ExerceseDetailContract.Presenter> implements ExerceseDetailContract.AnswerReportView {
    /**
     * Comes from the launch extras and must be present, because initView and onBackPressed read
     * its exercise type with no null check. The click handlers change this same object before
     * passing it on.
     */
    private ExerciseNeedBean exerciseNeedBean;
    private LoadDialog loadDialog;
    private ESIconView mIbBack;//返回
    private TextView mIbHead;//标题
    private View mIbRight;//标题栏右边navigation next

    private CirclePercentView mAnswerReportCirclePercent;
    private TextView mAnswerReportScore;
    private TextView mAnswerReportRight;
    private TextView mAnswerReportError;
    private TextView mAnswerReportAllScore;
    private TextView mAnswerReportGetScore;
    private RecyclerView mAnswerReportRecyclerview;
    /**
     * Score table adapter backed by scoreList. It stays empty until a code-200 reply adds the
     * items.
     */
    private QuickAdapter<AnswerReportItem> scoreAdapter;
    private List<AnswerReportItem> scoreList;

    private RecyclerView mAnswerSheetRv;
    /**
     * Answer sheet adapter with one row per question type that has at least one question. Each row
     * holds a nested 5-column grid.
     */
    private QuickAdapter<SheetBean> adapter;

    private ScrollView mAnswerReportScrollview;
    private TextView mAnswerReportCtjx;
    private TextView mAnswerReportQbjx;
    private TextView mAnswerReportCxzt;


    /**
     * Stores the bean under "exercise_need_bean", the same key onCreate reads back.
     */
    public static void actionStart(ExerciseNeedBean exerciseNeedBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise_need_bean", exerciseNeedBean);
        ActivityUtils.startActivity(bundle, AnswerReportActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_report_layout);
        if (getIntent().getExtras() != null) {
            this.exerciseNeedBean = getIntent().getParcelableExtra("exercise_need_bean");
        }
        // Order matters: initView needs exerciseNeedBean, initData starts the request whose reply
        // fills the views initView found, and setOnClick attaches listeners to those views.
        initView();
        initData();
        setOnClick();
    }

    private void initView() {
        loadDialog = LoadDialog.create(this);//loading
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);//返回
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);//标题
        mIbRight = findViewById(com.weldemex.selrivel.R.id.ib_right);//标题栏右边navigation next
        // The next-chapter button is shown only for chapter exercises whose activity id is in the
        // chapter list, and hidden when that id is last. Example: list ["3","7","9"] with id 7
        // gives position 1, and 1+1 != 3, so it is visible; id 9 gives 2+1 == 3, so it is hidden.
        // If the list is null or lacks the id, the layout's default visibility stays.
        if (exerciseNeedBean.getExerciseType().equals("exercise_chapter")) {
            if (exerciseNeedBean.getChapterList() != null && exerciseNeedBean.getChapterList().contains(String.valueOf(exerciseNeedBean.getActivityId()))) {
                int position = exerciseNeedBean.getChapterList().indexOf(String.valueOf(exerciseNeedBean.getActivityId()));
                if ((position + 1) == exerciseNeedBean.getChapterList().size()) {
                    mIbRight.setVisibility(View.GONE);
                } else {
                    mIbRight.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mIbRight.setVisibility(View.GONE);
        }
        mAnswerReportCirclePercent = findViewById(R.id.answer_report_circle_percent);
        mAnswerReportScore = findViewById(R.id.answer_report_score);
        mAnswerReportRight = findViewById(R.id.answer_report_right);
        mAnswerReportError = findViewById(R.id.answer_report_error);
        mAnswerReportAllScore = findViewById(R.id.answer_report_all_score);
        mAnswerReportGetScore = findViewById(R.id.answer_report_get_score);
        mAnswerReportRecyclerview = findViewById(R.id.answer_report_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mAnswerReportRecyclerview.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so both lists scroll with the outer ScrollView instead of on
        // their own.
        mAnswerReportRecyclerview.setHasFixedSize(true);
        mAnswerReportRecyclerview.setNestedScrollingEnabled(false);
        scoreList = new ArrayList<>();
        scoreAdapter = new QuickAdapter<AnswerReportItem>(scoreList) {
            @Override
            public void convert(MyViewHolder holder, AnswerReportItem data, int position) {
                holder.setText(R.id.answer_report_item_type, data.getName());
                holder.setText(R.id.answer_report_item_score, String.valueOf(data.getScort()));
                holder.setText(R.id.answer_report_item_all_score, data.getTotal_score());
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.answer_report_item;
            }
        };
        mAnswerReportRecyclerview.setAdapter(scoreAdapter);

        mAnswerSheetRv = findViewById(R.id.answer_report_sheet_rv);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        mAnswerSheetRv.setLayoutManager(linearLayoutManager1);
        mAnswerSheetRv.setHasFixedSize(true);
        mAnswerSheetRv.setNestedScrollingEnabled(false);
        // The answer sheet data is built once, from the bean's answer list at creation time.
        adapter = new QuickAdapter<SheetBean>(initdata()) {
            @Override
            public void convert(MyViewHolder holder, SheetBean data, int position) {
                holder.setText(R.id.answer_sheet_title, data.getTitle());
                holder.setText(R.id.answer_sheet_content, data.getContent());
                // Every bind of a type row creates a new 5-column grid manager and a new inner
                // adapter for that row's questions.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(AnswerReportActivity.this.getParent(), 5);
                holder.getRecyclerView(R.id.answer_sheet_item_rv).setLayoutManager(gridLayoutManager);
                QuickAdapter quickAdapter = new QuickAdapter<AnswerBean>(data.getAnswerBeanList()) {
                    @Override
                    public void convert(MyViewHolder holder, AnswerBean data, int position) {
                        holder.setText(R.id.choose_item_position, data.getId());
                        // Only answered questions get a right or wrong style; unanswered ones keep
                        // the layout's default look.
                        if (data.isIs_do()) {
                            boolean isrightanswer = false;
                            // For single-answer, true/false and matching types, only the first
                            // correct answer is compared with the first chosen value.
                            if ("单项选择题".equals(data.getType()) ||
                                    "判断题".equals(data.getType()) ||
                                    "配伍选择题".equals(data.getType())) {
                                String true_answer = data.getTrue_answer().get(0);
                                String yourAnswer = data.getYour_answer().get(0).getVal();
                                if (yourAnswer.equals(true_answer)) {
                                    isrightanswer = true;
                                }
                            } else if ("多项选择题".equals(data.getType())) {
                                // For multiple choice, the answer is right only if the counts
                                // match and every correct option appears among the chosen values.
                                // Example: correct [A,C] with chosen [C,A] is right; chosen [A,B]
                                // fails on C; chosen [A] fails the size check and stays false.
                                // Material-analysis questions match neither branch, so an answered
                                // one is always styled as wrong.
                                if (data.getYour_answer().size() == data.getTrue_answer().size()) {
                                    // 每个正确选项都必须出现在所选答案中
                                    for (String true_string : data.getTrue_answer()) {
                                        isrightanswer = false;
                                        for (AnswerBean.CheckboxBean checkboxBean : data.getYour_answer()) {
                                            if (checkboxBean.getVal().equals(true_string)) {
                                                isrightanswer = true;
                                                break;
                                            }
                                        }
                                        if (!isrightanswer) {
                                            break;
                                        }
                                    }
                                }
                            }
                            // A right answer gets the done drawable with orange text; anything
                            // else gets the error drawable with blue text.
                            if (isrightanswer) {
                                holder.getTextView(R.id.choose_item_position).setBackground(ResourcesCompat.getDrawable(AnswerReportActivity.this.getResources(), R.drawable.ic_answer_sheet_done, null));
                                holder.getTextView(R.id.choose_item_position).setTextColor(Color.parseColor("#E5970E"));
                            } else {
                                holder.getTextView(R.id.choose_item_position).setBackground(ResourcesCompat.getDrawable(AnswerReportActivity.this.getResources(), R.drawable.ic_answer_sheet_done_error, null));
                                holder.getTextView(R.id.choose_item_position).setTextColor(Color.parseColor("#3296e1"));
                            }
                        }
                        // Opens the detail screen at this question with answers shown. The id is
                        // parsed with Integer.parseInt, so it must be a numeric string.
                        holder.getTextView(R.id.choose_item_position).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exerciseNeedBean.setChooseOnePosition(Integer.parseInt(data.getId()));
                                exerciseNeedBean.setChooseType("report_choose_one");
                                exerciseNeedBean.setShowAnswer(true);
                                ExerciseDetailDoActivity.actionStart(exerciseNeedBean);

                            }
                        });
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.answer_sheet_item;
                    }
                };
                holder.getRecyclerView(R.id.answer_sheet_item_rv).setAdapter(quickAdapter);
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.answer_sheet_type_item;
            }
        };
        mAnswerSheetRv.setAdapter(adapter);

        mAnswerReportScrollview = findViewById(R.id.answer_report_scrollview);
        mAnswerReportScrollview.smoothScrollTo(0, 20);
        mAnswerReportScrollview.setFocusable(true);
        mAnswerReportCtjx = findViewById(R.id.answer_report_ctjx);
        mAnswerReportQbjx = findViewById(R.id.answer_report_qbjx);
        mAnswerReportCxzt = findViewById(R.id.answer_report_cxzt);
        ShadowLayout answerReportCxztShadow = findViewById(R.id.answer_report_cxzt_shadow);
        // Hides the redo button for record-type exercises.
        if (exerciseNeedBean.getExerciseType().equals("exercise_record")) {
            answerReportCxztShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the bean's answers into five buckets by their type string and drops any other type. It
     * builds a SheetBean for each bucket with a fixed description, adds only the non-empty ones,
     * and keeps the order single, multiple, true/false, matching, material analysis. Example: 10
     * single-choice and 0 multiple-choice questions give one sheet whose text starts "共10题".
     */
    private List<SheetBean> initdata() {
        List<SheetBean> sheetBeans = new ArrayList<>();
        List<AnswerBean> singleAnswerBeanList = new ArrayList<>();
        List<AnswerBean> mutilAnswerBeanList = new ArrayList<>();
        List<AnswerBean> judgeAnswerBeanList = new ArrayList<>();
        List<AnswerBean> matchAnswerBeanList = new ArrayList<>();
        List<AnswerBean> analysisAnswerBeanList = new ArrayList<>();
        for (AnswerBean answerBean : exerciseNeedBean.getAnswerBeanList()) {
            switch (answerBean.getType()) {
                case "单项选择题":
                    singleAnswerBeanList.add(answerBean);
                    break;
                case "多项选择题":
                    mutilAnswerBeanList.add(answerBean);
                    break;
                case "判断题":
                    judgeAnswerBeanList.add(answerBean);
                    break;
                case "配伍选择题":
                    matchAnswerBeanList.add(answerBean);
                    break;
                case "材料分析题":
                    analysisAnswerBeanList.add(answerBean);
                    break;
            }

        }
        SheetBean singleSheetBean = new SheetBean();
        singleSheetBean.setTitle("单项选择题");
        // The per-question points and the partial-credit value in these descriptions are fixed
        // literals, not values from the server.
        String singleContent = String.format("共%s题，每题%s分。每题的备选项中，只有1个最符合题意。", singleAnswerBeanList.size(), "1");
        singleSheetBean.setContent(singleContent);
        singleSheetBean.setAnswerBeanList(singleAnswerBeanList);
        if (!singleAnswerBeanList.isEmpty())
            sheetBeans.add(singleSheetBean);
        SheetBean mutilSheetBean = new SheetBean();
        mutilSheetBean.setTitle("多项选择题");
        String mutilContent = String.format("共%s题，每题%s分。每题的备选项中，有2个或2个以上符合 题意，至少1个错项。错选，本题不得分；少选，所选的每个 选项得%s分。", mutilAnswerBeanList.size(), "2", "0.5");
        mutilSheetBean.setContent(mutilContent);
        mutilSheetBean.setAnswerBeanList(mutilAnswerBeanList);
        if (!mutilAnswerBeanList.isEmpty())
            sheetBeans.add(mutilSheetBean);
        SheetBean judgeSheetBean = new SheetBean();
        judgeSheetBean.setTitle("判断题");
        String judgeContent = String.format("共%s题，每题%s分。每题的备选项中，只有1个正确。", judgeAnswerBeanList.size(), "1");
        judgeSheetBean.setContent(judgeContent);
        judgeSheetBean.setAnswerBeanList(judgeAnswerBeanList);
        if (!judgeAnswerBeanList.isEmpty())
            sheetBeans.add(judgeSheetBean);
        SheetBean matchSheetBean = new SheetBean();
        matchSheetBean.setTitle("配伍选择题");
        String matchContent = String.format("共%s题，每题%s分", matchAnswerBeanList.size(), "1");
        matchSheetBean.setContent(matchContent);
        matchSheetBean.setAnswerBeanList(matchAnswerBeanList);
        if (!matchAnswerBeanList.isEmpty())
            sheetBeans.add(matchSheetBean);
        SheetBean analysisSheetBean = new SheetBean();
        analysisSheetBean.setTitle("材料分析题");
        String analysisContent = String.format("共%s题，每题%s分", analysisAnswerBeanList.size(), "5");
        analysisSheetBean.setContent(analysisContent);
        analysisSheetBean.setAnswerBeanList(analysisAnswerBeanList);
        if (!analysisAnswerBeanList.isEmpty())
            sheetBeans.add(analysisSheetBean);
        return sheetBeans;
    }

    /**
     * Serializes the question responses to JSON with Gson and sends them as the multipart form
     * field "content". The reply comes back through inputYourAnswerSuccess or
     * inputYourAnswerFailed.
     */
    private void initData() {
        mPresenter = new DoHomeWorkPresenter(this);
        Gson gson = new Gson();
        mPresenter.inputYourAnswer(MultipartBody.Part.createFormData("content", gson.toJson(exerciseNeedBean.getQuestionResponses())));
    }

    private void setOnClick() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mIbHead.setText("答题报告");
        // Finds the current id in the chapter list and moves to the next one. It also clears the
        // answers and responses and resets the position so the detail screen starts a fresh
        // attempt. This relies on initView showing the button only when a next entry exists, so
        // position + 1 is in range.
        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = exerciseNeedBean.getChapterList().indexOf(String.valueOf(exerciseNeedBean.getActivityId()));
                exerciseNeedBean.setActivityId(Integer.parseInt(exerciseNeedBean.getChapterList().get(position + 1)));
                exerciseNeedBean.setShowAnswer(false);
                exerciseNeedBean.setChooseType("exercise_rewrite");
                exerciseNeedBean.setAnswerBeanList(null);
                exerciseNeedBean.setQuestionResponses(null);
                exerciseNeedBean.setChooseOnePosition(0);
                ExerciseDetailDoActivity.actionStart(exerciseNeedBean);
            }
        });
        // Wrong-answer review: answers are kept and shown, starting from the first question.
        mAnswerReportCtjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exerciseNeedBean.setShowAnswer(true);
                exerciseNeedBean.setChooseType("exercise_error_parsing");
                exerciseNeedBean.setChooseOnePosition(0);
                ExerciseDetailDoActivity.actionStart(exerciseNeedBean);
            }
        });
        // Full review: same as the wrong-answer review but with the "exercise_all_parsing" type.
        mAnswerReportQbjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exerciseNeedBean.setShowAnswer(true);
                exerciseNeedBean.setChooseType("exercise_all_parsing");
                exerciseNeedBean.setChooseOnePosition(0);
                ExerciseDetailDoActivity.actionStart(exerciseNeedBean);
            }
        });
        // Redoes the same exercise. Answers and responses are cleared so nothing from this attempt
        // carries over.
        mAnswerReportCxzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exerciseNeedBean.setShowAnswer(false);
                exerciseNeedBean.setChooseType("exercise_rewrite");
                exerciseNeedBean.setAnswerBeanList(null);
                exerciseNeedBean.setQuestionResponses(null);
                exerciseNeedBean.setChooseOnePosition(0);
                ExerciseDetailDoActivity.actionStart(exerciseNeedBean);
            }
        });
    }


    /**
     * Shows the dialog created in initView, so initView must have run before this is called.
     */
    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    @Override
    public void inputYourAnswerSuccess(JsonObject jsonObject) {
        // A code of 200 means the paper is graded, and every field below is read from the "data"
        // object. Any code other than 200 or 201 changes nothing on screen.
        if (jsonObject.get("code").getAsInt() == 200) {
            mAnswerReportScore.setText(jsonObject.get("data").getAsJsonObject().get("score").getAsString());
            int right = jsonObject.get("data").getAsJsonObject().get("right_question_count").getAsInt();
            mAnswerReportRight.setText(String.format("做对 %s", right));
            int error = jsonObject.get("data").getAsJsonObject().get("wrong_question_count").getAsInt();
            mAnswerReportError.setText(String.format("做错 %s", error));
            mAnswerReportAllScore.setText(jsonObject.get("data").getAsJsonObject().get("total_score").getAsString());
            mAnswerReportGetScore.setText(jsonObject.get("data").getAsJsonObject().get("choice").getAsString());
            // The ratio is rounded to at most 2 decimals with a US locale, so the text uses '.'
            // and parseFloat can read it. Example: 7 right and 3 wrong gives 0.7, then "0.7", then
            // 70. 2 right and 1 wrong gives 0.6667, then "0.67", then 67 after the int cast.
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
            // 设置精确到小数点后2位
            numberFormat.setMaximumFractionDigits(2);
            String rightPercent = numberFormat.format((float) right / (float) (right + error));
            float v = Float.parseFloat(rightPercent) * 100;
            mAnswerReportCirclePercent.setValue((int) v, null);

            // Each element of "item" becomes an AnswerReportItem and is added to scoreList, the
            // list the score adapter was built with. The adapter is then given that list.
            for (JsonElement itemJson : jsonObject.get("data").getAsJsonObject().getAsJsonArray("item")) {
                AnswerReportItem answerReportItem = new Gson().fromJson(itemJson, AnswerReportItem.class);
                scoreList.add(answerReportItem);
            }
            scoreAdapter.addDataIntoRv(scoreList);

        } else if (jsonObject.get("code").getAsInt() == 201) {
            CommonDialog dialog = new CommonDialog(this, false);
            dialog.setTitle("提示");
            dialog.setMessage("当前试卷正在批阅，敬请期待！");
            dialog.setImageResId(-1)
                    .setSingle(true)
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            onBackPressed();

                        }

                        @Override
                        public void onNegativeClick() {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    }).show();
        }

    }

    @Override
    public void inputYourAnswerFailed(String message) {
        // On a failed submission, the presenter's message is shown as a short toast.
        ToastUtils.showShort(message);
    }

    /**
     * super runs first so this screen finishes, then a list screen is started for chapter,
     * real-test and record types; other types start nothing. A chapter exercise opened from a
     * group goes to that group's chat instead. The back icon and the 201 dialog also come through
     * here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        switch (exerciseNeedBean.getExerciseType()) {
            case "exercise_chapter":
                if (exerciseNeedBean.isFromGroup()) {
                    ChatActivity.actionStart(this, String.valueOf(exerciseNeedBean.getGroupId()),2);
                } else {
                    ActivityUtils.startActivity(ChapterPracticeActivity.class);
                }
                break;
            case "exercise_real":
                ActivityUtils.startActivity(RealTestActivity.class);
                break;
            case "exercise_record":
                ActivityUtils.startActivity(RecordHomeWorkActivity.class);
                break;
        }
    }

}
