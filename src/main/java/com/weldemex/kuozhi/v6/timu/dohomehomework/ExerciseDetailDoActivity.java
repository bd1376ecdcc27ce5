/*
 * Runs one timed exercise session: it loads a paper through the presenter, turns each item of each
 * named section into a question fragment in a ViewPager2, and keeps three structures in step: the
 * fragment list, the AnswerBean list that fragments update through toActivity, and the
 * Question_responses tree that is submitted. A countdown limits the session, and opening the
 * answer sheet or a dialog pauses it. Exits go through showCommonDialog, which saves the filled
 * responses as a multipart form or opens the answer report. When the ExerciseNeedBean asks for
 * answers to be shown, the timer and the response tree are skipped and those exits finish at once.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v4.messageEvent.MessageEvent3;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.timu.chapterhomework.ChapterPracticeActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.AnswerBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.CaseBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.DoubleBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.ExerciseNeedBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.PeiwuBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.Question_responses;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.SingleBean;
import com.weldemex.kuozhi.v6.timu.interfaca.ToActivityListener;
import com.weldemex.kuozhi.v6.timu.realandimitate.RealTestActivity;
import com.weldemex.kuozhi.v6.timu.recordhomework.RecordHomeWorkActivity;
import com.weldemex.kuozhi.v6.view.CommonDialog;
import com.hyphenate.easeim.view.PushDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 做作业页面
 */
@RouterActivity("gotoExercise")
public class ExerciseDetailDoActivity extends BaseActivity<ExerceseDetailContract.Presenter> implements
        ExerceseDetailContract.ExerceseDetailView, ToActivityListener {
    private ESIconView mIbBack;
    /**
     * Counts down the seconds from the server's remaining_time. getUsedTime reads its remaining
     * hours, minutes and seconds back, so while it is paused for the answer sheet or a dialog the
     * used time does not grow.
     */
    private CountdownView mExerciseDetailDoTime;
    private LinearLayout mIbRight;
    private LinearLayout mExerciseDetailAnswerSheet;
    private TextView mExerciseDetailCalculator;
    private TextView mExerciseDetailTitle;
    private ProgressBar mExerciseDetailProgress;
    private TextView mExerciseDetailDone;
    private TextView mExerciseDetailAll;
    private ViewPager2 mExerciseDetailViewpager;
    /**
     * Settings panel, toggled by mIbRight and closed by a touch outside it in dispatchTouchEvent;
     * isShowMore mirrors its visibility and must always be flipped together with it.
     */
    private LinearLayout mExerciseDetailMore;
    private ExerciseDetailAdapter exerciseDetailAdapter;
    private boolean isShowMore = false;
    /**
     * Lets one drag past the last page open only one answer sheet; cleared on the first such drag
     * and set back in onRestart when this activity returns to the front.
     */
    private boolean canJumpPage = true;
    private RadioGroup mRadioGroup;
    private TextView mCollect;
    private TextView mShare;
    private RadioButton mChooseFontSmall;
    private RadioButton mChooseFontMiddle;
    private RadioButton mChooseFontBig;
    private LoadDialog loadDialog;

    /**
     * Pages in pager order, one per item kept; replaced on every successful load and indexed by
     * the pager's current item when collecting.
     */
    private List<Fragment> exerciseDetailFragmentList;

    /**
     * AnswerBeans created during this load, in item order, with ids "1", "2", and so on. It stays
     * empty when the ExerciseNeedBean already brought an answer list, because then the existing
     * beans are reused rather than added here.
     */
    private ArrayList<AnswerBean> answerBeanList;
    /**
     * Number of pages, equal to the fragment list size; it sets the progress maximum, the "/N"
     * total and which position counts as the last page.
     */
    private int currentAllNum;
    /**
     * Seconds left as reported at load time; getUsedTime subtracts the countdown's current value
     * from it. Stays 0 in answer-display mode.
     */
    private int currentRemainingTime;
    /**
     * Submission tree of section, item and question responses; built only when answers are not
     * shown, so it stays null in answer-display mode.
     */
    private Question_responses questionResponses;
    /**
     * Id of the loaded paper from data.id, used as the submission's assessment id and as the
     * target of collect requests; left at 0 when answers are shown.
     */
    private int currentTargetId;
    /**
     * Session settings passed in by actionStart or built from router fields; it also carries the
     * answer list, response tree and current position on to the answer sheet and report screens.
     */
    private ExerciseNeedBean exerciseNeedBean;
    private TextView mExerciseDetailTopTitle;
    private RelativeLayout mExerciseDetailRl;

    /**
     * Router-injected fields, read only when no ExerciseNeedBean came in the intent, that is when
     * the screen was opened through the gotoExercise route.
     */
    @RouterField("activityId")
    private int activityId;
    @RouterField("groupId")
    private String groupId;

    @RouterField("type")
    private String type;


    /**
     * The stored font size is dropped first so each session starts at the default size. The
     * ExerciseNeedBean must be in place before initData and setOnClick, since initData picks the
     * request from it and the listeners read isShowAnswer and the exercise type from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_detail_do_layout);
        RichText.initCacheDir(this);
        if (SPStaticUtils.contains("font_size")) {
            SPStaticUtils.remove("font_size");
        }
        Intent intent = getIntent();
        if (intent != null) {
            exerciseNeedBean = intent.getParcelableExtra("exercise_need_bean");
        }
        // With no parcelable extra the launch came from the route: Router.inject fills activityId,
        // groupId and type, and the bean is marked as from a group so that the exits of a chapter
        // exercise lead back to that group's chat.
        if (exerciseNeedBean == null) {
            Router.inject(this);
            exerciseNeedBean = new ExerciseNeedBean(false, type);
            exerciseNeedBean.setActivityId(activityId);
            //来自群组
            exerciseNeedBean.setFromGroup(true);
            exerciseNeedBean.setGroupId(groupId);
        }
        initView();
        initData();
        setOnClick();
        // The answer sheet tells it which page to turn to (onReceiveStickyMessage).
        EventBus.getDefault().register(this);
    }

    /**
     * Starts the screen with the bean stored under the same "exercise_need_bean" key that onCreate
     * reads back.
     */
    public static void actionStart(ExerciseNeedBean exerciseNeedBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise_need_bean", exerciseNeedBean);
        ActivityUtils.startActivity(bundle, ExerciseDetailDoActivity.class);
    }

    /**
     * Binds the views. The counter text and progress start at 1 so the first page reads as 1
     * before the total is known; the back and settings buttons come from another module's R class,
     * the rest from this app's.
     */
    private void initView() {
        mIbBack = (ESIconView) findViewById(com.weldemex.selrivel.R.id.ib_back);
        mExerciseDetailDoTime = (CountdownView) findViewById(R.id.exercise_detail_do_time);
        mIbRight = (LinearLayout) findViewById(com.weldemex.selrivel.R.id.ib_right);
        mExerciseDetailAnswerSheet = (LinearLayout) findViewById(R.id.exercise_detail_answer_sheet);
        mExerciseDetailCalculator = (TextView) findViewById(R.id.exercise_detail_calculator);
        mExerciseDetailTitle = (TextView) findViewById(R.id.exercise_detail_title);
        mExerciseDetailProgress = (ProgressBar) findViewById(R.id.exercise_detail_progress);
        mExerciseDetailProgress.setProgress(1);
        mExerciseDetailDone = (TextView) findViewById(R.id.exercise_detail_done);
        mExerciseDetailDone.setText("1");
        mExerciseDetailAll = (TextView) findViewById(R.id.exercise_detail_all);
        mExerciseDetailViewpager = (ViewPager2) findViewById(R.id.exercise_detail_viewpager);
        mExerciseDetailMore = (LinearLayout) findViewById(R.id.exercise_detail_more);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mCollect = (TextView) findViewById(R.id.collect);
        mShare = (TextView) findViewById(R.id.share);
        mChooseFontSmall = (RadioButton) findViewById(R.id.choose_font_samll);
        mChooseFontMiddle = (RadioButton) findViewById(R.id.choose_font_middle);
        mChooseFontBig = (RadioButton) findViewById(R.id.choose_font_big);
        loadDialog = LoadDialog.create(this);
        mExerciseDetailTopTitle = (TextView) findViewById(R.id.title);
        mExerciseDetailRl = (RelativeLayout) findViewById(R.id.exercise_detail_rl);
        mExerciseDetailTopTitle = (TextView) findViewById(R.id.exercise_detail_top_title);
    }

    private void initData() {
        // In answer-display mode the countdown is hidden and never started, and the top title
        // "试卷详情" replaces the background image.
        if (exerciseNeedBean.isShowAnswer()) {
            mExerciseDetailDoTime.setVisibility(View.GONE);
            mExerciseDetailTopTitle.setVisibility(View.VISIBLE);
            mExerciseDetailTopTitle.setText("试卷详情");
            mExerciseDetailRl.setBackground(null);
        } else {
            mExerciseDetailTopTitle.setVisibility(View.GONE);
            mExerciseDetailRl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_exercise_detail_do_bg, null));
        }
        // The adapter is attached empty; pages arrive later through addDataToViewPager once the
        // list response has been parsed.
        ExerciseDetailAdapter recommendReadAdapter = new ExerciseDetailAdapter(this);
        exerciseDetailAdapter = recommendReadAdapter;
        mExerciseDetailViewpager.setAdapter(recommendReadAdapter);
        // The presenter must exist before the switch below, since each branch issues its request
        // on it straight away.
        mPresenter = new DoHomeWorkPresenter(this);

        // The exercise type picks the request: real papers send the course and activity ids,
        // chapter practice the activity id, records the record id plus assessment_id. Any other
        // type sends nothing, which leaves the pager empty and the countdown stopped.
        switch (exerciseNeedBean.getExerciseType()) {
            case "exercise_real":
                //真题来的
                mPresenter.getExerciseTimuList(exerciseNeedBean.getCourseId(), exerciseNeedBean.getActivityId());
                break;
            case "exercise_chapter":
                //章节来的
                HashMap<String, Integer> params = new HashMap<>(2);
                params.put("activityId", exerciseNeedBean.getActivityId());
                mPresenter.getChapterExerciseList(params);
                break;
            case "exercise_record":
                //记录来的
                HashMap<String, Integer> paramMap = new HashMap<>(2);
                paramMap.put("recordId", exerciseNeedBean.getRecordId());
                paramMap.put("assessment_id", exerciseNeedBean.getAssessment_id());
                mPresenter.getRecordExerciseList(paramMap);
                break;
            default:
                break;
        }

    }

    /**
     * Wires every control; most handlers end in the same few actions, gotoAnswerSheet,
     * showCommonDialog and changeTextSize.
     */
    private void setOnClick() {
        // Dialog type 1 with a close button: confirm saves the record, cancel starts the list
        // screen of the exercise type.
        mIbBack.setOnClickListener(v -> {
            showCommonDialog(exerciseNeedBean.isShowAnswer(), true, "确定退出考试并保存当前记录嘛？", 1, false);
        });

        // Opens the first installed package whose name contains "Calculator" or "calculator", or
        // shows a toast.
        mExerciseDetailCalculator.setOnClickListener(v -> {
            openJs();
        });

        // The callback keeps its own state: isLastPage from the selected position and isDragPage
        // from the scroll state, which together detect a drag past the final page.
        mExerciseDetailViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean isLastPage = false;
            private boolean isDragPage = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the user drags on the last page the offset stays at 0 pixels because there
                // is no next page, and that is taken as a request for the answer sheet.
                // canJumpPage lets this fire once until onRestart.
                if (isLastPage) {
                    if (isDragPage) {
                        if (positionOffsetPixels == 0) {
                            if (canJumpPage) {
                                //防止出现重叠的activity
                                canJumpPage = false;
                                gotoAnswerSheet(questionResponses, answerBeanList);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mExerciseDetailDone.setText(String.valueOf(position + 1));
                mExerciseDetailProgress.setProgress(position + 1);
                // With 10 pages, selecting position 9 marks the last page; position 0 shows "1"
                // and sets progress to 1.
                isLastPage = position == currentAllNum - 1;

                // The chosen size is reapplied to each newly selected page: 14 maps to small, 16
                // to middle and 18 to big. A stored 0 means no choice yet this session, and any
                // other value is ignored.
                if (SPStaticUtils.getInt("font_size", 0) != 0) {
                    switch (SPStaticUtils.getInt("font_size", 0)) {
                        case 14:
                            changeTextSize("small");
                            break;
                        case 16:
                            changeTextSize("middle");
                            break;
                        case 18:
                            changeTextSize("big");
                            break;
                        default:
                            break;
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING;
            }
        });

        // When time runs out, dialog type 2 is shown without a close button: confirm fills the
        // answers and opens the report, cancel finishes.
        mExerciseDetailDoTime.setOnCountdownEndListener(cv -> {
            showCommonDialog(exerciseNeedBean.isShowAnswer(), false, "当前考试时间已到，请提交试卷！", 2, false);
        });

        // On opening, the radio that matches the stored size is checked, or small when nothing is
        // stored. setChecked on a radio that was not yet checked triggers the group listener
        // below, so opening the panel can also apply that size to the current page.
        mIbRight.setOnClickListener(v -> {
            //设置
            if (!isShowMore) {
                mExerciseDetailMore.setVisibility(View.VISIBLE);
                if (SPStaticUtils.contains("font_size")) {
                    switch (SPStaticUtils.getInt("font_size")) {
                        case 14:
                            mChooseFontSmall.setChecked(true);
                            break;
                        case 16:
                            mChooseFontMiddle.setChecked(true);
                            break;
                        case 18:
                            mChooseFontBig.setChecked(true);
                            break;
                        default:
                            break;
                    }
                } else {
                    mChooseFontSmall.setChecked(true);
                }

            } else {
                mExerciseDetailMore.setVisibility(View.GONE);
            }
            isShowMore = !isShowMore;
        });

        // Each change applies the size to the current page only; other pages pick up a size in
        // onPageSelected from the stored font_size value.
        mRadioGroup.setOnCheckedChangeListener((group, checkId) -> {
            if (checkId == R.id.choose_font_samll) {
                changeTextSize("small");
            } else if (checkId == R.id.choose_font_middle) {
                changeTextSize("middle");
            } else if (checkId == R.id.choose_font_big) {
                changeTextSize("big");
            }
        });


        // Collects the current page's item by the id of its first question, with the paper id as
        // target and "assessment" as kind; a page of a type not listed here sends an empty id. The
        // index lookup works because this same list was handed to the adapter in the same order.
        mCollect.setOnClickListener(v -> {
            Fragment fragment = exerciseDetailFragmentList.get(mExerciseDetailViewpager.getCurrentItem());
            String targetId = String.valueOf(currentTargetId);
            String id = "";
            if (fragment instanceof ExerciseChooseFragment) {
                id = ((SingleBean.QuestionsBean) ((ExerciseChooseFragment) fragment).getBean().getQuestions().get(0)).getId();
            } else if (fragment instanceof ExerciseDoubleFragment) {
                id = ((DoubleBean.QuestionsBean) ((ExerciseDoubleFragment) fragment).getBean().getQuestions().get(0)).getId();
            } else if (fragment instanceof ExerciseCaseFragment) {
                id = ((CaseBean.QuestionsBean) ((ExerciseCaseFragment) fragment).getBean().getQuestions().get(0)).getId();
            } else if (fragment instanceof ExercisePerwuFragment) {
                id = ((PeiwuBean.QuestionsBean) ((ExercisePerwuFragment) fragment).getBean().getQuestions().get(0)).getId();
            }
            mPresenter.collectExercise(id, targetId, "assessment");
        });

        // Opens the answer sheet from any page, unlike the swipe path, which needs the last page
        // and canJumpPage.
        mExerciseDetailAnswerSheet.setOnClickListener(v -> {
            gotoAnswerSheet(questionResponses, answerBeanList);
        });
    }

    /**
     * Copies each chosen value into the matching question response, then hands everything to the
     * report screen; nothing is sent through the presenter here. A question matches when its id
     * appears in an AnswerBean's question_id list, so each sub-question of a material item
     * receives the whole your_answer list of that item.
     */
    private void commitAnswerToService(Question_responses questionResponses, ArrayList<AnswerBean> answerBeanList) {
        for (Question_responses.SectionResponsesBean sectionResponsesBean : questionResponses.getSection_responses()) {
            for (Question_responses.SectionResponsesBean.ItemResponsesBean itemResponsesBean : sectionResponsesBean.getItem_responses()) {
                for (Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponsesBean : itemResponsesBean.getQuestion_responses()) {
                    for (AnswerBean answerBean : answerBeanList) {
                        for (String id : answerBean.getQuestion_id()) {
                            if (id.equals(String.valueOf(questionResponsesBean.getQuestion_id()))) {
                                List<String> response = new ArrayList<>();
                                ArrayList<String> attachments = new ArrayList<>();
                                // A null your_answer gives an empty response, so unanswered
                                // questions end with empty lists; attachments are reset to empty
                                // for every matched question.
                                if (answerBean.getYour_answer() != null) {
                                    for (AnswerBean.CheckboxBean checkboxBean : answerBean.getYour_answer()) {
                                        response.add(checkboxBean.getVal());
                                    }
                                }
                                questionResponsesBean.setResponse(response);
                                questionResponsesBean.setAttachments(attachments);
                            }
                        }
                    }
                }
            }
        }
        LogUtils.d("AnswerSheetActivity", new Gson().toJson(questionResponses));
        // Values already on the bean are kept: if it came in with a tree or an answer list, those
        // are not replaced by the ones just filled here.
        if (exerciseNeedBean.getQuestionResponses() == null) {
            exerciseNeedBean.setQuestionResponses(questionResponses);
        }
        if (exerciseNeedBean.getAnswerBeanList() == null) {
            exerciseNeedBean.setAnswerBeanList(answerBeanList);
        }
        AnswerReportActivity.actionStart(exerciseNeedBean);
    }

    /**
     * Pauses the countdown, records the current page and stores the answer list and response tree
     * on the bean, each only if the bean has none yet, then opens the answer sheet.
     */
    private void gotoAnswerSheet(Question_responses questionResponses, ArrayList<AnswerBean> answerBeanList) {
        mExerciseDetailDoTime.pause();
        if (exerciseNeedBean.getAnswerBeanList() == null) {
            exerciseNeedBean.setAnswerBeanList(answerBeanList);
        }
        exerciseNeedBean.setCurrentPosition(mExerciseDetailViewpager.getCurrentItem());

        // Used time is written only for a fresh timed attempt; record replays and answer display
        // skip it, and in answer display the tree is null.
        if ("exercise_record".equals(exerciseNeedBean.getExerciseType()) || exerciseNeedBean.isShowAnswer()) {

        } else {
            questionResponses.setUsed_time(getUsedTime());
        }

        if (exerciseNeedBean.getQuestionResponses() == null) {
            exerciseNeedBean.setQuestionResponses(questionResponses);
        }

        // The countdown stays paused until onActivityResult restarts it.
        AnswerSheetActivity.actionStart(this, exerciseNeedBean);
    }

    /**
     * Seconds spent are the remaining time at load minus what the countdown still shows. Example:
     * loaded with 3600 and the countdown at 0:45:30 (2730 s) gives 870. A result of 0 or less,
     * such as before a second has passed or when no remaining time was loaded, falls back to 7200,
     * two hours.
     */
    private int getUsedTime() {
        int otherTime = mExerciseDetailDoTime.getHour() * 60 * 60 + mExerciseDetailDoTime.getMinute() * 60
                + mExerciseDetailDoTime.getSecond();
        int gap = currentRemainingTime - otherTime;
        if (gap > 0) {
            return gap;
        }
        return 2 * 60 * 60;
    }

    /**
     * Coming back to this activity, for example from the answer sheet, re-arms the
     * drag-past-the-end jump.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        canJumpPage = true;
    }

    /**
     * Parses the paper response. Codes 200 and 201 build pages, answers and the response tree, and
     * 201 also restores earlier answers when the top-level "number" is non-empty; 202 only shows a
     * dialog that ends in finish; other codes do nothing.
     */
    @Override
    public void getExerciseTimuListSuccess(JsonObject jsonObject) {
        int Code = jsonObject.get("code").getAsInt();
        //200 成功 202在批阅
        switch (Code) {
            case 200:
            case 201:
                //成功
                //试题列表
                exerciseDetailFragmentList = new ArrayList<>();
                answerBeanList = new ArrayList<>();

                //根据 section 名称判定题型
                List<Question_responses.SectionResponsesBean> section_responses = new ArrayList<>();
                // editId numbers new AnswerBeans from 1 across all sections in response order;
                // these ids are what toActivity and the 201 jump treat as page numbers.
                int editId = 0;
                JsonArray sectionResponses = jsonObject.get("data").getAsJsonObject().getAsJsonArray("sections");
                for (JsonElement sectionResponse : sectionResponses) {
                    //section
                    Question_responses.SectionResponsesBean sectionResponsesBean = new Question_responses.SectionResponsesBean();
                    int id = sectionResponse.getAsJsonObject().get("id").getAsInt();
                    sectionResponsesBean.setSection_id(id);
                    String name = sectionResponse.getAsJsonObject().get("name").getAsString();
                    // The section name picks the bean class and fragment; a section with any other
                    // name still enters the tree, but with no item responses set.
                    switch (name) {
                        case "单选题":
                            //单选题
                            JsonArray itemResponses = sectionResponse.getAsJsonObject().getAsJsonArray("items");
                            List<Question_responses.SectionResponsesBean.ItemResponsesBean> itemResponsesBeanList = new ArrayList<>();
                            for (JsonElement itemResponse : itemResponses) {
                                Question_responses.SectionResponsesBean.ItemResponsesBean itemResponsesBean = new Question_responses.SectionResponsesBean.ItemResponsesBean();
                                // Each item is parsed from its own JSON element; its id becomes
                                // the answer_id and, parsed as an int, the item_id.
                                SingleBean latestItemAnswer = new Gson().fromJson(itemResponse, SingleBean.class);
                                AnswerBean answerBean = null;
                                // When the caller supplied answers, the bean with the same
                                // answer_id is reused and nothing is added to answerBeanList; if
                                // none matches, answerBean stays null and the fragment receives
                                // null.
                                if (exerciseNeedBean.getAnswerBeanList() != null) {
                                    for (AnswerBean bean : exerciseNeedBean.getAnswerBeanList()) {
                                        if (bean.getAnswer_id().equals(latestItemAnswer.getId())) {
                                            answerBean = bean;
                                            break;
                                        }
                                    }
                                } else {
                                    answerBean = new AnswerBean();
                                    answerBean.setAnswer_id(latestItemAnswer.getId());
                                    answerBean.setQuestion_id(getList(latestItemAnswer));
                                    // Only the first question's answer is kept as the true answer.
                                    answerBean.setTrue_answer(latestItemAnswer.getQuestions().get(0).getAnswer());
                                    editId++;
                                    answerBean.setId(String.valueOf(editId));
                                    answerBean.setType("单项选择题");
                                    // On 201 the saved choices are restored: the item counts as
                                    // done only if its first response value is non-empty, and each
                                    // value is paired with the text of the option whose val equals
                                    // it, so a value with no matching option is dropped.
                                    if (Code == 201 && !jsonObject.get("number").getAsString().isEmpty()) {
                                        if (!latestItemAnswer.getQuestion_responses().get(0).getResponse().isEmpty()
                                                && !"".equals(latestItemAnswer.getQuestion_responses().get(0).getResponse().get(0))) {
                                            answerBean.setIs_do(true);
                                            List<AnswerBean.CheckboxBean> checkboxBeans = new ArrayList<>();
                                            for (String response : latestItemAnswer.getQuestion_responses().get(0).getResponse()) {
                                                for (SingleBean.QuestionsBean.ResponsePointsBean respons_point : latestItemAnswer.getQuestions().get(0).getResponse_points()) {
                                                    if (respons_point.getRadio().getVal().equals(response)) {
                                                        //填入选项
                                                        checkboxBeans.add(new AnswerBean.CheckboxBean(response, respons_point.getRadio().getText()));
                                                    }
                                                }

                                            }
                                            answerBean.setYour_answer(checkboxBeans);
                                        } else {
                                            answerBean.setIs_do(false);
                                        }
                                    }
                                    answerBeanList.add(answerBean);
                                }

                                // The activity is the fragment's listener, so its answer changes
                                // and next-page requests come back through toActivity.
                                ExerciseChooseFragment exerciseChooseFragment = ExerciseChooseFragment.newInstance(latestItemAnswer, answerBean, exerciseNeedBean.isShowAnswer());
                                exerciseChooseFragment.toYourAnswer(this);

                                // In exercise_error_parsing mode only items that checkAnswerIsTrue
                                // reports as not correct get a page, and continue skips the
                                // response tree for every item, so no item responses are built in
                                // that mode.
                                if (exerciseNeedBean.getChooseType() != null) {
                                    if (exerciseNeedBean.getChooseType().equals("exercise_error_parsing")) {
                                        if (answerBean != null) {
                                            if (checkAnswerIsTrue(answerBean)) {
                                                exerciseDetailFragmentList.add(exerciseChooseFragment);

                                            }
                                        }
                                        continue;
                                    } else {
                                        // For any other choose type, or none, every item gets a
                                        // page and an item response whose questions start with
                                        // empty response and attachment lists, filled later from
                                        // the answers.
                                        exerciseDetailFragmentList.add(exerciseChooseFragment);
                                        List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionResponsesBeans = new ArrayList<>();
                                        for (SingleBean.QuestionsBean question_response : latestItemAnswer.getQuestions()) {
                                            Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponses = new Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean();
                                            questionResponses.setQuestion_id(Integer.parseInt(question_response.getId()));
                                            questionResponses.setResponse(new ArrayList<>());
                                            questionResponses.setAttachments(new ArrayList<>());
                                            questionResponsesBeans.add(questionResponses);
                                        }
                                        // Item and question ids go through Integer.parseInt; a
                                        // non-numeric id throws NumberFormatException and ends the
                                        // parse.
                                        itemResponsesBean.setItem_id(Integer.parseInt(latestItemAnswer.getId()));
                                        itemResponsesBean.setQuestion_responses(questionResponsesBeans);
                                        itemResponsesBeanList.add(itemResponsesBean);
                                    }
                                } else {
                                    exerciseDetailFragmentList.add(exerciseChooseFragment);
                                    List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionResponsesBeans = new ArrayList<>();
                                    for (SingleBean.QuestionsBean question_response : latestItemAnswer.getQuestions()) {
                                        Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponses = new Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean();
                                        questionResponses.setQuestion_id(Integer.parseInt(question_response.getId()));
                                        questionResponses.setResponse(new ArrayList<>());
                                        questionResponses.setAttachments(new ArrayList<>());
                                        questionResponsesBeans.add(questionResponses);
                                    }
                                    itemResponsesBean.setItem_id(Integer.parseInt(latestItemAnswer.getId()));
                                    itemResponsesBean.setQuestion_responses(questionResponsesBeans);
                                    itemResponsesBeanList.add(itemResponsesBean);
                                }

                            }
                            // The section's item list is set once after the loop and holds only
                            // the items added above.
                            sectionResponsesBean.setItem_responses(itemResponsesBeanList);
                            break;
                        case "材料题":
                            //材料题
                            JsonArray itemResponses2 = sectionResponse.getAsJsonObject().getAsJsonArray("items");
                            List<Question_responses.SectionResponsesBean.ItemResponsesBean> itemResponsesBeanList2 = new ArrayList<>();
                            for (JsonElement itemResponse : itemResponses2) {
                                Question_responses.SectionResponsesBean.ItemResponsesBean itemResponsesBean = new Question_responses.SectionResponsesBean.ItemResponsesBean();
                                // Material items: the true answer is the first sub-question's, and
                                // restored answers take the first response of each sub-question,
                                // skipping null or empty ones, with no option text attached.
                                CaseBean latestItemAnswer = new Gson().fromJson(itemResponse, CaseBean.class);

                                AnswerBean answerBean = null;
                                if (exerciseNeedBean.getAnswerBeanList() != null) {
                                    for (AnswerBean bean : exerciseNeedBean.getAnswerBeanList()) {
                                        if (bean.getAnswer_id().equals(latestItemAnswer.getId())) {
                                            answerBean = bean;
                                            break;
                                        }
                                    }

                                } else {
                                    answerBean = new AnswerBean();
                                    answerBean.setAnswer_id(latestItemAnswer.getId());
                                    answerBean.setQuestion_id(getList(latestItemAnswer));
                                    answerBean.setTrue_answer(latestItemAnswer.getQuestions().get(0).getAnswer());
                                    editId++;
                                    answerBean.setId(String.valueOf(editId));
                                    answerBean.setType("材料分析题");

                                    // Here is_do is set only when some sub-question has a
                                    // response; otherwise it keeps the bean's default and
                                    // your_answer becomes an empty list.
                                    if (Code == 201 && !jsonObject.get("number").getAsString().isEmpty()) {
                                        List<AnswerBean.CheckboxBean> checkboxBeans = new ArrayList<>();
                                        for (CaseBean.QuestionResponsesBean questionResponsesBean : latestItemAnswer.getQuestion_responses()) {
                                            if (questionResponsesBean.getResponse() == null) {
                                                continue;
                                            }
                                            if (!questionResponsesBean.getResponse().isEmpty()) {
                                                answerBean.setIs_do(true);
                                                checkboxBeans.add(new AnswerBean.CheckboxBean(questionResponsesBean.getResponse().get(0), ""));
                                            }
                                        }

                                        answerBean.setYour_answer(checkboxBeans);
                                    }

                                    answerBeanList.add(answerBean);
                                }

                                ExerciseCaseFragment exerciseCaseFragment = ExerciseCaseFragment.newInstance(latestItemAnswer, answerBean, exerciseNeedBean.isShowAnswer());
                                exerciseCaseFragment.toYourAnswer(this);
                                if (exerciseNeedBean.getChooseType() != null) {
                                    if (exerciseNeedBean.getChooseType().equals("exercise_error_parsing")) {
                                        if (answerBean != null) {
                                            if (checkAnswerIsTrue(answerBean)) {
                                                exerciseDetailFragmentList.add(exerciseCaseFragment);

                                            }
                                        }
                                        continue;
                                    } else {
                                        exerciseDetailFragmentList.add(exerciseCaseFragment);
                                        List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionResponsesBeans = new ArrayList<>();
                                        for (CaseBean.QuestionsBean question_response : latestItemAnswer.getQuestions()) {
                                            Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponses = new Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean();
                                            questionResponses.setQuestion_id(Integer.parseInt(question_response.getId()));
                                            questionResponses.setResponse(new ArrayList<>());
                                            questionResponses.setAttachments(new ArrayList<>());
                                            questionResponsesBeans.add(questionResponses);
                                        }
                                        itemResponsesBean.setItem_id(Integer.parseInt(latestItemAnswer.getId()));
                                        itemResponsesBean.setQuestion_responses(questionResponsesBeans);
                                        itemResponsesBeanList2.add(itemResponsesBean);
                                    }
                                } else {
                                    exerciseDetailFragmentList.add(exerciseCaseFragment);
                                    List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionResponsesBeans = new ArrayList<>();
                                    for (CaseBean.QuestionsBean question_response : latestItemAnswer.getQuestions()) {
                                        Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponses = new Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean();
                                        questionResponses.setQuestion_id(Integer.parseInt(question_response.getId()));
                                        questionResponses.setResponse(new ArrayList<>());
                                        questionResponses.setAttachments(new ArrayList<>());
                                        questionResponsesBeans.add(questionResponses);
                                    }
                                    itemResponsesBean.setItem_id(Integer.parseInt(latestItemAnswer.getId()));
                                    itemResponsesBean.setQuestion_responses(questionResponsesBeans);
                                    itemResponsesBeanList2.add(itemResponsesBean);
                                }
                            }
                            sectionResponsesBean.setItem_responses(itemResponsesBeanList2);
                            break;
                        // True-false items reuse SingleBean and ExerciseChooseFragment; only the
                        // type label 判断题 differs from single choice.
                        case "判断题":
                            //判断题
                            JsonArray itemResponses3 = sectionResponse.getAsJsonObject().getAsJsonArray("items");
                            List<Question_responses.SectionResponsesBean.ItemResponsesBean> itemResponsesBeanList3 = new ArrayList<>();
                            for (JsonElement itemResponse : itemResponses3) {
                                Question_responses.SectionResponsesBean.ItemResponsesBean itemResponsesBean = new Question_responses.SectionResponsesBean.ItemResponsesBean();
                                SingleBean latestItemAnswer = new Gson().fromJson(itemResponse, SingleBean.class);
                                AnswerBean answerBean = null;
                                if (exerciseNeedBean.getAnswerBeanList() != null) {
                                    for (AnswerBean bean : exerciseNeedBean.getAnswerBeanList()) {
                                        if (bean.getAnswer_id().equals(latestItemAnswer.getId())) {
                                            answerBean = bean;
                                            break;
                                        }
                                    }

                                } else {
                                    answerBean = new AnswerBean();
                                    answerBean.setAnswer_id(latestItemAnswer.getId());
                                    answerBean.setQuestion_id(getList(latestItemAnswer));
                                    answerBean.setTrue_answer(latestItemAnswer.getQuestions().get(0).getAnswer());
                                    editId++;
                                    answerBean.setId(String.valueOf(editId));
                                    answerBean.setType("判断题");

                                    if (Code == 201 && !jsonObject.get("number").getAsString().isEmpty()) {
                                        if (!latestItemAnswer.getQuestion_responses().get(0).getResponse().isEmpty()
                                                && !"".equals(latestItemAnswer.getQuestion_responses().get(0).getResponse().get(0))) {
                                            answerBean.setIs_do(true);
                                            List<AnswerBean.CheckboxBean> checkboxBeans = new ArrayList<>();
                                            for (String response : latestItemAnswer.getQuestion_responses().get(0).getResponse()) {
                                                for (SingleBean.QuestionsBean.ResponsePointsBean respons_point : latestItemAnswer.getQuestions().get(0).getResponse_points()) {
                                                    if (respons_point.getRadio().getVal().equals(response)) {
                                                        //填入选项
                                                        checkboxBeans.add(new AnswerBean.CheckboxBean(response, respons_point.getRadio().getText()));
                                                    }
                                                }

                                            }
                                            answerBean.setYour_answer(checkboxBeans);
                                        } else {
                                            answerBean.setIs_do(false);
                                        }
                                    }
                                    answerBeanList.add(answerBean);
                                }

                                ExerciseChooseFragment exerciseChooseFragment = ExerciseChooseFragment.newInstance(latestItemAnswer, answerBean, exerciseNeedBean.isShowAnswer());
                                exerciseChooseFragment.toYourAnswer(this);
                                if (exerciseNeedBean.getChooseType() != null) {
                                    if (exerciseNeedBean.getChooseType().equals("exercise_error_parsing")) {
                                        if (answerBean != null) {
                                            if (checkAnswerIsTrue(answerBean)) {
                                                exerciseDetailFragmentList.add(exerciseChooseFragment);

                                            }
                                        }
                                        continue;
                                    } else {
                                        exerciseDetailFragmentList.add(exerciseChooseFragment);
                                        List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionResponsesBeans = new ArrayList<>();
                                        for (SingleBean.QuestionsBean question_response : latestItemAnswer.getQuestions()) {
                                            Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponses = new Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean();
                                            questionResponses.setQuestion_id(Integer.parseInt(question_response.getId()));
                                            questionResponses.setResponse(new ArrayList<>());
                                            questionResponses.setAttachments(new ArrayList<>());
                                            questionResponsesBeans.add(questionResponses);
                                        }
                                        itemResponsesBean.setItem_id(Integer.parseInt(latestItemAnswer.getId()));
                                        itemResponsesBean.setQuestion_responses(questionResponsesBeans);
                                        itemResponsesBeanList3.add(itemResponsesBean);
                                    }
                                } else {
                                    exerciseDetailFragmentList.add(exerciseChooseFragment);
                                    List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionResponsesBeans = new ArrayList<>();
                                    for (SingleBean.QuestionsBean question_response : latestItemAnswer.getQuestions()) {
                                        Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponses = new Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean();
                                        questionResponses.setQuestion_id(Integer.parseInt(question_response.getId()));
                                        questionResponses.setResponse(new ArrayList<>());
                                        questionResponses.setAttachments(new ArrayList<>());
                                        questionResponsesBeans.add(questionResponses);
                                    }
                                    itemResponsesBean.setItem_id(Integer.parseInt(latestItemAnswer.getId()));
                                    itemResponsesBean.setQuestion_responses(questionResponsesBeans);
                                    itemResponsesBeanList3.add(itemResponsesBean);
                                }
                            }
                            sectionResponsesBean.setItem_responses(itemResponsesBeanList3);
                            break;
                        // Multiple choice uses DoubleBean with checkbox options; every saved value
                        // is matched, so several options can be restored.
                        case "多选题":
                            JsonArray itemResponses4 = sectionResponse.getAsJsonObject().getAsJsonArray("items");
                            List<Question_responses.SectionResponsesBean.ItemResponsesBean> itemResponsesBeanList4 = new ArrayList<>();
                            for (JsonElement itemResponse : itemResponses4) {
                                Question_responses.SectionResponsesBean.ItemResponsesBean itemResponsesBean = new Question_responses.SectionResponsesBean.ItemResponsesBean();
                                DoubleBean latestItemAnswer = new Gson().fromJson(itemResponse, DoubleBean.class);
                                AnswerBean answerBean = null;
                                if (exerciseNeedBean.getAnswerBeanList() != null) {
                                    for (AnswerBean bean : exerciseNeedBean.getAnswerBeanList()) {
                                        if (bean.getAnswer_id().equals(latestItemAnswer.getId())) {
                                            answerBean = bean;
                                            break;
                                        }
                                    }
                                } else {
                                    answerBean = new AnswerBean();
                                    answerBean.setAnswer_id(latestItemAnswer.getId());
                                    answerBean.setQuestion_id(getList(latestItemAnswer));
                                    answerBean.setTrue_answer(latestItemAnswer.getQuestions().get(0).getAnswer());
                                    editId++;
                                    answerBean.setId(String.valueOf(editId));
                                    answerBean.setType("多项选择题");

                                    if (Code == 201 && !jsonObject.get("number").getAsString().isEmpty()) {
                                        if (!latestItemAnswer.getQuestion_responses().get(0).getResponse().isEmpty()
                                                && !latestItemAnswer.getQuestion_responses().get(0).getResponse().get(0).isEmpty()) {
                                            answerBean.setIs_do(true);
                                            List<AnswerBean.CheckboxBean> checkboxBeans = new ArrayList<>();

                                            for (String response : latestItemAnswer.getQuestion_responses().get(0).getResponse()) {
                                                for (DoubleBean.QuestionsBean.ResponsePointsBean respons_point : latestItemAnswer.getQuestions().get(0).getResponse_points()) {
                                                    if (respons_point.getCheckbox().getVal().equals(response)) {
                                                        //填入选项
                                                        checkboxBeans.add(new AnswerBean.CheckboxBean(response, respons_point.getCheckbox().getText()));
                                                    }
                                                }

                                            }
                                            answerBean.setYour_answer(checkboxBeans);
                                        } else {
                                            answerBean.setIs_do(false);
                                        }
                                    }
                                    answerBeanList.add(answerBean);
                                }

                                /** 多选 */
                                ExerciseDoubleFragment exerciseDoubleFragment = ExerciseDoubleFragment.newInstance(latestItemAnswer, answerBean, exerciseNeedBean.isShowAnswer());
                                exerciseDoubleFragment.toYourAnswer(this);
                                if (exerciseNeedBean.getChooseType() != null) {
                                    if (exerciseNeedBean.getChooseType().equals("exercise_error_parsing")) {
                                        if (answerBean != null) {
                                            if (checkAnswerIsTrue(answerBean)) {
                                                exerciseDetailFragmentList.add(exerciseDoubleFragment);

                                            }
                                        }
                                        continue;
                                    } else {
                                        exerciseDetailFragmentList.add(exerciseDoubleFragment);
                                        List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionResponsesBeans = new ArrayList<>();
                                        for (DoubleBean.QuestionsBean question_response : latestItemAnswer.getQuestions()) {
                                            Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponses = new Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean();
                                            questionResponses.setQuestion_id(Integer.parseInt(question_response.getId()));
                                            questionResponses.setResponse(new ArrayList<>());
                                            questionResponses.setAttachments(new ArrayList<>());
                                            questionResponsesBeans.add(questionResponses);
                                        }
                                        itemResponsesBean.setItem_id(Integer.parseInt(latestItemAnswer.getId()));
                                        itemResponsesBean.setQuestion_responses(questionResponsesBeans);
                                        itemResponsesBeanList4.add(itemResponsesBean);
                                    }
                                } else {
                                    exerciseDetailFragmentList.add(exerciseDoubleFragment);
                                    List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionResponsesBeans = new ArrayList<>();
                                    for (DoubleBean.QuestionsBean question_response : latestItemAnswer.getQuestions()) {
                                        Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponses = new Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean();
                                        questionResponses.setQuestion_id(Integer.parseInt(question_response.getId()));
                                        questionResponses.setResponse(new ArrayList<>());
                                        questionResponses.setAttachments(new ArrayList<>());
                                        questionResponsesBeans.add(questionResponses);
                                    }
                                    itemResponsesBean.setItem_id(Integer.parseInt(latestItemAnswer.getId()));
                                    itemResponsesBean.setQuestion_responses(questionResponsesBeans);
                                    itemResponsesBeanList4.add(itemResponsesBean);
                                }
                            }
                            sectionResponsesBean.setItem_responses(itemResponsesBeanList4);
                            break;
                        // Matching items use PeiwuBean with checkbox options and
                        // ExercisePerwuFragment; checkAnswerIsTrue grades them like single choice,
                        // on the first value only.
                        case "配伍选择题":
                            JsonArray itemResponses5 = sectionResponse.getAsJsonObject().getAsJsonArray("items");
                            List<Question_responses.SectionResponsesBean.ItemResponsesBean> itemResponsesBeanList5 = new ArrayList<>();
                            for (JsonElement itemResponse : itemResponses5) {
                                Question_responses.SectionResponsesBean.ItemResponsesBean itemResponsesBean = new Question_responses.SectionResponsesBean.ItemResponsesBean();
                                PeiwuBean latestItemAnswer = new Gson().fromJson(itemResponse, PeiwuBean.class);
                                AnswerBean answerBean = null;
                                if (exerciseNeedBean.getAnswerBeanList() != null) {
                                    for (AnswerBean bean : exerciseNeedBean.getAnswerBeanList()) {
                                        if (bean.getAnswer_id().equals(latestItemAnswer.getId())) {
                                            answerBean = bean;
                                            break;
                                        }
                                    }
                                } else {
                                    answerBean = new AnswerBean();
                                    answerBean.setAnswer_id(latestItemAnswer.getId());
                                    answerBean.setQuestion_id(getList(latestItemAnswer));
                                    answerBean.setTrue_answer(latestItemAnswer.getQuestions().get(0).getAnswer());
                                    editId++;
                                    answerBean.setId(String.valueOf(editId));
                                    answerBean.setType("配伍选择题");


                                    if (Code == 201 && !jsonObject.get("number").getAsString().isEmpty()) {
                                        if (!latestItemAnswer.getQuestion_responses().get(0).getResponse().isEmpty()
                                                && !"".equals(latestItemAnswer.getQuestion_responses().get(0).getResponse().get(0))) {
                                            answerBean.setIs_do(true);
                                            List<AnswerBean.CheckboxBean> checkboxBeans = new ArrayList<>();

                                            for (String response : latestItemAnswer.getQuestion_responses().get(0).getResponse()) {
                                                for (PeiwuBean.QuestionsBean.ResponsePointsBean respons_point : latestItemAnswer.getQuestions().get(0).getResponse_points()) {
                                                    if (respons_point.getCheckbox().getVal().equals(response)) {
                                                        //填入选项
                                                        checkboxBeans.add(new AnswerBean.CheckboxBean(response, respons_point.getCheckbox().getText()));
                                                    }
                                                }

                                            }
                                            answerBean.setYour_answer(checkboxBeans);
                                        } else {
                                            answerBean.setIs_do(false);
                                        }
                                    }
                                    answerBeanList.add(answerBean);

                                }

                                ExercisePerwuFragment exercisePerwuFragment = ExercisePerwuFragment.newInstance(latestItemAnswer, answerBean, exerciseNeedBean.isShowAnswer());
                                exercisePerwuFragment.toYourAnswer(this);
                                if (exerciseNeedBean.getChooseType() != null) {
                                    if (exerciseNeedBean.getChooseType().equals("exercise_error_parsing")) {
                                        if (answerBean != null) {
                                            if (checkAnswerIsTrue(answerBean)) {
                                                exerciseDetailFragmentList.add(exercisePerwuFragment);

                                            }
                                        }
                                        continue;
                                    } else {
                                        exerciseDetailFragmentList.add(exercisePerwuFragment);
                                        List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionResponsesBeans = new ArrayList<>();
                                        for (PeiwuBean.QuestionsBean question_response : latestItemAnswer.getQuestions()) {
                                            Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponses = new Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean();
                                            questionResponses.setQuestion_id(Integer.parseInt(question_response.getId()));
                                            questionResponses.setResponse(new ArrayList<>());
                                            questionResponses.setAttachments(new ArrayList<>());
                                            questionResponsesBeans.add(questionResponses);
                                        }
                                        itemResponsesBean.setItem_id(Integer.parseInt(latestItemAnswer.getId()));
                                        itemResponsesBean.setQuestion_responses(questionResponsesBeans);
                                        itemResponsesBeanList5.add(itemResponsesBean);
                                    }
                                } else {
                                    exerciseDetailFragmentList.add(exercisePerwuFragment);
                                    List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionResponsesBeans = new ArrayList<>();
                                    for (PeiwuBean.QuestionsBean question_response : latestItemAnswer.getQuestions()) {
                                        Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponses = new Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean();
                                        questionResponses.setQuestion_id(Integer.parseInt(question_response.getId()));
                                        questionResponses.setResponse(new ArrayList<>());
                                        questionResponses.setAttachments(new ArrayList<>());
                                        questionResponsesBeans.add(questionResponses);
                                    }
                                    itemResponsesBean.setItem_id(Integer.parseInt(latestItemAnswer.getId()));
                                    itemResponsesBean.setQuestion_responses(questionResponsesBeans);
                                    itemResponsesBeanList5.add(itemResponsesBean);
                                }
                            }
                            sectionResponsesBean.setItem_responses(itemResponsesBeanList5);
                            break;
                        default:
                            break;
                    }
                    // Every section, even one with an unrecognised name, is added so the tree
                    // keeps the response's section order.
                    section_responses.add(sectionResponsesBean);
                }

                // Counted after filtering, so in exercise_error_parsing mode the total covers only
                // the pages shown.
                currentAllNum = exerciseDetailFragmentList.size();
                String title = jsonObject.get("data").getAsJsonObject().get("name").getAsString();
                mExerciseDetailTitle.setText(title);
                mExerciseDetailAll.setText(String.format("/%s", currentAllNum));
                mExerciseDetailProgress.setMax(currentAllNum);
                // The timer and submission tree exist only when answers are not shown.
                // remaining_time is in seconds and the countdown takes milliseconds, so 1800
                // starts a 30 minute count.
                if (!exerciseNeedBean.isShowAnswer()) {
                    currentRemainingTime = jsonObject.get("data").getAsJsonObject().get("remaining_time").getAsInt();
                    // The Runnable is run at once on this thread, so the countdown starts before
                    // the pages are handed to the adapter.
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            mExerciseDetailDoTime.start(currentRemainingTime * 1000L);
                        }
                    };
                    runnable.run();


                    // data.id becomes both the assessment id of the submission and the target of
                    // collect; answerRecordId is stored as the submission's answer record id.
                    currentTargetId = jsonObject.get("data").getAsJsonObject().get("id").getAsInt();
                    questionResponses = new Question_responses();
                    questionResponses.setAssessment_id(String.valueOf(currentTargetId));
                    String answerId = jsonObject.get("data").getAsJsonObject().get("answerRecordId").getAsString();
                    questionResponses.setAnswer_record_id(answerId);
                    questionResponses.setSection_responses(section_responses);
                }

                // Pages are handed over only after the title, totals and timer are set, so the
                // counter is already right when the first page is selected.
                exerciseDetailAdapter.addDataToViewPager(exerciseDetailFragmentList);
                // An empty answerBeanList means the caller brought its own answers, or there were
                // no items; only then can report_choose_one jump to the chosen item, whose 1-based
                // position becomes a 0-based page index.
                if (answerBeanList.isEmpty()) {
                    if (exerciseNeedBean.getChooseType() != null) {
                        if (exerciseNeedBean.getChooseType().equals("report_choose_one")) {
                            runNextPage(exerciseNeedBean.getChooseOnePosition() - 1);
                        }
                    }

                } else {
                    // On 201 the pager moves to the item whose answer_id equals "number", passing
                    // the bean's 1-based id as a 0-based index: for the third item, id "3", it
                    // moves to index 3, the page after it.
                    if (Code == 201) {
                        //页面跳转到对应的position
                        for (AnswerBean bean : answerBeanList) {
                            if (bean.getAnswer_id().equals(jsonObject.get("number").getAsString())) {
                                runNextPage(Integer.parseInt(bean.getId()));
                            }
                        }
                    }
                }

                break;
            // Dialog type 3 with a single button; either choice finishes.
            case 202:
                showCommonDialog(exerciseNeedBean.isShowAnswer(), false, "当前试卷正在批阅，敬请期待！", 3, true);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the answer is not graded correct and false only for a done answer graded
     * correct; the error-parsing filter keeps pages for which this is true. Undone answers, and
     * material items, which have no grading branch, always return true.
     */
    private boolean checkAnswerIsTrue(AnswerBean answerBean) {
        boolean b = false;
        if (answerBean.isIs_do()) {
            if (answerBean.isIs_do()) {
                if ("单项选择题".equals((answerBean.getType()))
                        || "判断题".equals(answerBean.getType())
                        || "配伍选择题".equals(answerBean.getType())) {
                    // Single, true-false and matching compare only the first chosen value with the
                    // first true value: chosen B against true answer [B] grades correct, so the
                    // method returns false.
                    if (answerBean.getYour_answer().get(0).getVal().equals(answerBean.getTrue_answer().get(0))) {
                        b = true;
                    }
                } else if ("多项选择题".equals(answerBean.getType())) {
                    // Multiple choice needs the same count and every true value among the chosen
                    // ones. Chosen [C, A] against [A, C] is correct and returns false; [A, B]
                    // misses C and returns true; an empty true answer never grades correct.
                    if (answerBean.getYour_answer().size() == answerBean.getTrue_answer().size()) {
                        b = !answerBean.getTrue_answer().isEmpty();
                        // 每个正确选项都必须出现在所选答案中
                        for (String s : answerBean.getTrue_answer()) {
                            boolean found = false;
                            for (AnswerBean.CheckboxBean checkboxBean : answerBean.getYour_answer()) {
                                if (checkboxBean.getVal().equals(s)) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                b = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return !b;
    }

    /**
     * Single, multiple choice and matching give the id of the first question only. Material items
     * give every sub-question id, and any other object gives an empty list.
     */
    private List<String> getList(Object object) {
        List<String> idList = new ArrayList<>();
        if (object instanceof SingleBean) {
            idList.add(((SingleBean) object).getQuestions().get(0).getId());
        } else if (object instanceof DoubleBean) {
            idList.add(((DoubleBean) object).getQuestions().get(0).getId());
        } else if (object instanceof PeiwuBean) {
            idList.add(((PeiwuBean) object).getQuestions().get(0).getId());
        } else if (object instanceof CaseBean) {
            for (CaseBean.QuestionsBean questionsBean : ((CaseBean) object).getQuestions()) {
                idList.add(questionsBean.getId());
            }
        }
        return idList;
    }

    /**
     * Load failures only toast the message; the pager stays empty and the countdown never starts.
     */
    @Override
    public void getExerciseTimuListFailed(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * A 200 shows a confirmation with no button listener; any other code toasts the "mes" field.
     */
    @Override
    public void collectExerciseSuccess(JsonObject jsonObject) {
        if (200 == jsonObject.get("code").getAsInt()) {
            showPushDialog("当前题目已经收藏成功！", false, false);
        } else {
            ToastUtils.showShort(jsonObject.get("mes").getAsString());
        }
    }

    @Override
    public void collectExerciseFailed(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * A 200 shows a dialog whose negative button leads to the list screen of the exercise type;
     * other codes toast "mes".
     */
    @Override
    public void saveExerciseListSuccess(JsonObject jsonObject) {
        if (200 == jsonObject.get("code").getAsInt()) {
            showPushDialog("当前考试记录已经保存成功！", false, true);
        } else {
            ToastUtils.showShort(jsonObject.get("mes").getAsString());
        }

    }

    @Override
    public void saveExerciseListFailed(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Both loading methods use the LoadDialog created in initView.
     */
    @Override
    public void showLoading() {
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        loadDialog.dismiss();
    }

    /**
     * Applies a size tip to the current page only and returns early when there are no pages yet.
     * Pages of a type not listed here, such as ExercisePerwuFragment, are left as they are.
     */
    private void changeTextSize(String textSizeTip) {
        if (exerciseDetailAdapter.getItemCount() == 0) {
            return;
        }
        // Reads the fragment from the adapter, not from the field list, at the pager's current
        // index.
        Fragment fragment = exerciseDetailAdapter.getItem(mExerciseDetailViewpager.getCurrentItem());
        if (fragment instanceof ExerciseChooseFragment) {
            ((ExerciseChooseFragment) fragment).setTextSize(textSizeTip);
        } else if (fragment instanceof ExerciseDoubleFragment) {
            ((ExerciseDoubleFragment) fragment).setTextSize(textSizeTip);
        } else if (fragment instanceof ExerciseCaseFragment) {
            ((ExerciseCaseFragment) fragment).setTextSize(textSizeTip);
        }
    }

    /**
     * Finds a calculator by package name and launches it through its launch intent; a missing
     * package and a package without a launch intent end in the same toast.
     */
    public void openJs() {
        PackageInfo calculator = getAllApps(this, "Calculator", "calculator");
        //启动应用
        if (calculator != null) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(calculator.packageName);
            if (intent != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "未找到计算器应用！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "未找到计算器应用！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans installed packages in the order the package manager returns them and gives the first
     * whose name contains either string, or null. Both arguments are used as substrings, so
     * "calculator" anywhere in the name matches.
     */
    public PackageInfo getAllApps(Context context, String packageName, String packageName1) {
        PackageManager pManager = context.getPackageManager();
        //获取手机内所有应用
        List<PackageInfo> paklist = pManager.getInstalledPackages(0);
        for (int j = 0; j < paklist.size(); j++) {
            PackageInfo pak = paklist.get(j);
            if (pak.packageName.contains(packageName) || pak.packageName.contains(packageName1)) {
                return pak;
            }
        }
        return null;
    }

    /**
     * Receives messages from the question fragments: "your_answer" copies the new choices onto
     * each AnswerBean with the same id, and "next_one" carries a page number that becomes a page
     * move or, at the end, the answer sheet.
     */
    @Override
    public void toActivity(String tip, Object object) {
        if ("your_answer".equals(tip)) {
            AnswerBean answerBean = (AnswerBean) object;
            for (AnswerBean bean : answerBeanList) {
                // Beans are matched by the editId string, so only beans created in this load, held
                // in answerBeanList, are updated here.
                if (bean.getId().equals(answerBean.getId())) {
                    bean.setYour_answer(answerBean.getYour_answer());
                }
            }
        } else if ("next_one".equals(tip)) {
            // The object is parsed through its string form, so an Integer or a numeric string both
            // work. With 10 answers, page 10 opens the answer sheet and page 4 moves to index 4.
            int page = Integer.parseInt(String.valueOf(object));
            if (page == answerBeanList.size()) {
                gotoAnswerSheet(questionResponses, answerBeanList);
            } else {
                runNextPage(page);
            }
        }
    }

    /**
     * 跳转到下一页
     */
    private void runNextPage(int position) {
        // Waits 500 ms on the main looper before moving the pager with animation; the inner
        // runOnUiThread runs directly, since the handler already posts to the main thread.
        // ViewPager2 clamps the index, so index 10 of 10 pages shows the last page.
        Handler handller = new Handler(Looper.getMainLooper());
        handller.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mExerciseDetailViewpager.setCurrentItem(position, true);
                    }
                });
            }
        }, 500);
    }

    /**
     * Touches inside the settings panel pass through; the first touch anywhere else while it is
     * open only closes it and is consumed, so it does not reach the view below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (inTouchInslideOfView(mExerciseDetailMore, ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if (isShowMore) {
                mExerciseDetailMore.setVisibility(View.GONE);
                isShowMore = !isShowMore;
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the view's box from getLocationInWindow, with strict bounds so
     * the edges count as outside. A GONE view has zero width and height and never contains the
     * point. Example: at (100, 200) with size 300×150, x must lie between 100 and 400 and y
     * between 200 and 350, both exclusive.
     */
    public static boolean inTouchInslideOfView(View view, MotionEvent ev) {
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bootom = top + view.getHeight();
        if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bootom) {
            return true;
        }
        return false;
    }

    /**
     * Undoes what onCreate set up: unregisters from EventBus, drops the stored font size so the
     * next session starts at the default, and clears RichText for this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (SPStaticUtils.contains("font_size")) {
            SPStaticUtils.remove("font_size");
        }
        RichText.clear(this);
    }

    /**
     * Sticky events are also delivered on registration, so a page id posted before this activity
     * existed still moves the pager once onCreate registers; the event is not removed here and
     * stays sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyMessage(MessageEvent3 messageEvent) {
        runNextPage(messageEvent.getPage_id());
    }

    /**
     * Back opens the exit dialog; super is not called and every key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCommonDialog(exerciseNeedBean.isShowAnswer(), true, "确定退出考试并保存当前记录嘛？", 1, false);
        }
        return false;
    }

    /**
     * Whenever a started activity returns a result, the countdown resumes from where it was
     * paused.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mExerciseDetailDoTime.restart();
    }

    /**
     * Pauses the countdown first, and in answer-display mode finishes at once. dialogType picks
     * the actions: 1 saves or goes back to the list, 2 opens the report or finishes, 3 finishes
     * either way; isClose and isSingle only shape the dialog.
     */
    private void showCommonDialog(boolean isShowAnswer, boolean isClose, String showText, int dialogType, boolean isSingle) {
        mExerciseDetailDoTime.pause();

        if (isShowAnswer) {
            finish();
            return;
        }
        CommonDialog dialog = new CommonDialog(ExerciseDetailDoActivity.this, isClose);
        dialog.setTitle("提示").setMessage(showText)
                .setImageResId(-1).setSingle(isSingle)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        // Confirm: type 1 saves and leaves the result to saveExerciseListSuccess,
                        // type 2 fills the tree and opens the report, type 3 finishes.
                        if (dialogType == 1) {
                            saveExerciseList(questionResponses, answerBeanList);
                        } else if (dialogType == 2) {
                            commitAnswerToService(questionResponses, answerBeanList);
                        } else if (dialogType == 3) {
                            finish();
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                        // Leaving without saving starts the list screen for the exercise type, or
                        // the group chat for a chapter exercise opened from a group; this activity
                        // is not finished here.
                        if (dialogType == 1) {
                            if ("exercise_real".equals(exerciseNeedBean.getExerciseType())) {
                                ActivityUtils.startActivity(RealTestActivity.class);
                            } else if ("exercise_chapter".equals(exerciseNeedBean.getExerciseType())) {
                                if (exerciseNeedBean.isFromGroup()) {
                                    ChatActivity.actionStart(ExerciseDetailDoActivity.this, exerciseNeedBean.getGroupId(), 2);
                                } else {
                                    ActivityUtils.startActivity(ChapterPracticeActivity.class);
                                }
                            } else if ("exercise_record".equals(exerciseNeedBean.getExerciseType())) {
                                ActivityUtils.startActivity(RecordHomeWorkActivity.class);
                            }
                        } else if (dialogType == 2) {
                            finish();
                        } else if (dialogType == 3) {
                            finish();
                        }
                    }
                })
                .show();


    }

    /**
     * isListener adds a negative button that sends the user to the list screen of the exercise
     * type; without it the dialog only informs.
     */
    private void showPushDialog(String showText, boolean isGone, boolean isListener) {
        PushDialog.Builder builder = new PushDialog.Builder(this);
        builder.setTitle("提示");
        builder.setContent(showText);
        builder.setGone(isGone);
        if (isListener)
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (exerciseNeedBean.getExerciseType()) {
                        case "exercise_real":
                            ActivityUtils.startActivity(RealTestActivity.class);
                            break;
                        case "exercise_chapter":
                            if (exerciseNeedBean.isFromGroup()) {
                                ChatActivity.actionStart(ExerciseDetailDoActivity.this, exerciseNeedBean.getGroupId(), 2);
                            } else {
                                ActivityUtils.startActivity(ChapterPracticeActivity.class);
                            }
                            break;
                        case "exercise_record":
                            ActivityUtils.startActivity(RecordHomeWorkActivity.class);
                            break;
                        default:
                            break;
                    }
                }
            });
        builder.create().show();
    }

    /**
     * Fills the tree from the answers, stamps the used time and sends the whole tree as JSON in
     * one form field named "content". When either argument is null, as in answer-display mode,
     * nothing is sent and no dialog follows.
     */
    private void saveExerciseList(Question_responses questionResponses, ArrayList<AnswerBean> answerBeanList) {
        if (questionResponses != null && answerBeanList != null) {
            Question_responses exerciseAnswerList = getExerciseAnswerList(questionResponses, answerBeanList);
            List<MultipartBody.Part> paramsList = new ArrayList<>();
            exerciseAnswerList.setUsed_time(getUsedTime());
            String json = new Gson().toJson(exerciseAnswerList);
            Log.d("saveExerciseList", json);
            MultipartBody.Part bdyList = MultipartBody.Part.createFormData("content", json);
            paramsList.add(bdyList);
            mPresenter.saveExerciseList(paramsList);
        }
    }

    /**
     * Fills the given tree in place and returns the same object, with the match rules of
     * commitAnswerToService: a question takes the values of each AnswerBean that lists its id, so
     * the last matching bean in the list wins.
     */
    private Question_responses getExerciseAnswerList(Question_responses questionResponses, ArrayList<AnswerBean> answerBeanList) {
        for (Question_responses.SectionResponsesBean sectionResponsesBean : questionResponses.getSection_responses()) {
            for (Question_responses.SectionResponsesBean.ItemResponsesBean itemResponsesBean : sectionResponsesBean.getItem_responses()) {
                for (Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean questionResponsesBean : itemResponsesBean.getQuestion_responses()) {
                    for (AnswerBean answerBean : answerBeanList) {
                        for (String id : answerBean.getQuestion_id()) {
                            if (id.equals(String.valueOf(questionResponsesBean.getQuestion_id()))) {
                                List<String> response = new ArrayList<>();
                                ArrayList<String> attachments = new ArrayList<>();
                                if (answerBean.getYour_answer() != null) {
                                    for (AnswerBean.CheckboxBean checkboxBean : answerBean.getYour_answer()) {
                                        response.add(checkboxBean.getVal());
                                    }
                                }
                                questionResponsesBean.setResponse(response);
                                questionResponsesBean.setAttachments(attachments);
                            }
                        }
                    }
                }
            }
        }
        return questionResponses;
    }
}
