/*
 * Shows an answer sheet for an exercise set passed in as an ExerciseNeedBean. initdata groups the
 * answers into sections by question type, and the outer list shows one row for each non-empty
 * type. Each row holds a five-column grid of numbered cells that mark answered and current
 * questions. Tapping a cell may post a sticky MessageEvent3 with a zero-based question index, and
 * the sheet always closes afterwards. The submit button copies each answer into the matching
 * question response of the bean and opens AnswerReportActivity. onCreate must run initView before
 * initData and setOnClick, because both use views and the bean that initView sets.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v4.messageEvent.MessageEvent3;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.bean.SheetBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.AnswerBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.ExerciseNeedBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.Question_responses;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerSheetActivity extends BaseActivity<ExerceseDetailContract.Presenter> {


    /**
     * Outer adapter with one row per non-empty question-type section built by initdata.
     */
    private QuickAdapter<SheetBean> adapter;


    /**
     * Exercise data read from the launching intent. initView, initdata, the cell click handler and
     * the submit button all read it, and the error-parsing click path removes entries from the
     * list returned by its getAnswerBeanList.
     */
    private ExerciseNeedBean exerciseNeedBean;
    private ESIconView mIbBack;
    private TextView mIbHead;

    /**
     * Starts the sheet for a result. The bean travels under the "exercise_need_bean" key that
     * initView reads back, and 0x65 is the request code the caller's onActivityResult receives.
     */
    public static void actionStart(Activity activity, ExerciseNeedBean exerciseNeedBean) {
        Bundle extras = new Bundle();
        extras.putParcelable("exercise_need_bean", exerciseNeedBean);
        ActivityUtils.startActivityForResult(extras, activity, AnswerSheetActivity.class, 0x65);
    }

    private RecyclerView mAnswerSheetRv;

    private TextView mAnswerSheetBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_sheet_layout);
        // Order matters: initView sets exerciseNeedBean and finds mIbHead, mIbBack and
        // mAnswerSheetBtn, which initData and setOnClick then use.
        initView();
        initData();
        setOnClick();
    }

    private void initView() {

        if (getIntent().getExtras() != null) {
            exerciseNeedBean = getIntent().getParcelableExtra("exercise_need_bean");
        }

        // The header views come from the com.weldemex.selrivel R class, not this module's R.
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = findViewById(com.weldemex.selrivel.R.id.ib_head);
        mAnswerSheetRv = (RecyclerView) findViewById(R.id.answer_sheet_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAnswerSheetRv.setLayoutManager(layoutManager);
        mAnswerSheetRv.setHasFixedSize(true);
        mAnswerSheetRv.setNestedScrollingEnabled(false);

        // Sections are built once here, and a type with no answers gets no row.
        List<SheetBean> list_dat = initdata(exerciseNeedBean);

        adapter = new QuickAdapter<SheetBean>(list_dat) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.answer_sheet_type_item;
            }

            @Override
            public void convert(MyViewHolder holder, SheetBean data, int position) {
                holder.setText(R.id.answer_sheet_title, data.getTitle());
                holder.setText(R.id.answer_sheet_content, data.getContent());
                // Each section row gets its own five-column grid and inner adapter, rebuilt every
                // time the row is bound.
                GridLayoutManager layoutManager = new GridLayoutManager(getParent(), 5);
                holder.getRecyclerView(R.id.answer_sheet_item_rv).setLayoutManager(layoutManager);
                QuickAdapter<AnswerBean> adapter = new QuickAdapter<AnswerBean>(data.getAnswerBeanList()) {
                    @Override
                    public void convert(MyViewHolder holder, AnswerBean data, int position) {
                        // getId holds the one-based question number as a string. It is both the
                        // cell label and, through parseInt, the source of the index sent on a tap.
                        holder.setText(R.id.choose_item_position, data.getId());
                        if (data.isIs_do()) {
                            holder.getTextView(R.id.choose_item_position).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_answer_sheet_done, null));
                            holder.getTextView(R.id.choose_item_position).setTextColor(Color.parseColor("#E5970E"));
                        }
                        // This check runs after the answered check, so the current style wins when
                        // both hold. currentPosition is zero-based, so currentPosition 0
                        // highlights the cell whose id is "1".
                        if (Integer.parseInt(data.getId()) == exerciseNeedBean.getCurrentPosition() + 1) {
                            holder.getTextView(R.id.choose_item_position).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_answer_sheet_current, null));
                            holder.getTextView(R.id.choose_item_position).setTextColor(Color.parseColor("#FFFFFF"));
                        }
                        // Sticky posting keeps the event in EventBus for subscribers that register
                        // later. The activity finishes after the click whether or not an event was
                        // posted.
                        holder.itemView.setOnClickListener(view -> {
                            // With no choose type, the index is the one-based id minus one; for
                            // example, id "7" posts 6.
                            if(exerciseNeedBean.getChooseType()==null){
                                EventBus.getDefault().postSticky(new MessageEvent3(Integer.parseInt(data.getId()) - 1));
                            }
                            else if (exerciseNeedBean.getChooseType().equals("exercise_error_parsing")) {
                                //当前题是不是对的 如果是对的则不能再做
                                ArrayList<AnswerBean> answerBeanList = exerciseNeedBean.getAnswerBeanList();
                                // Drops every entry that checkAnswerIsTrue accepts, so the posted
                                // index counts only the remaining entries. The decrement after a
                                // removal re-examines the element that shifted into slot i.
                                for (int i = 0; i < answerBeanList.size(); i++) {
                                    if (checkAnswerIsTrue(answerBeanList.get(i))) {
                                        answerBeanList.remove(answerBeanList.get(i));
                                        i--;
                                    }
                                }
                                // Finds the tapped answer by answer_id in the filtered list. For
                                // example, if A is correct and B and C are not, tapping C posts 1.
                                // If the tapped answer was itself removed, nothing is posted.
                                for (AnswerBean item : answerBeanList) {
                                    String answerId = item.getAnswer_id();
                                    if (answerId.equals(data.getAnswer_id())) {
                                        EventBus.getDefault().postSticky(new MessageEvent3(answerBeanList.indexOf(item)));
                                        break;
                                    }
                                }
                            } else {
                                // Any other choose type uses the plain id-minus-one index.
                                EventBus.getDefault().postSticky(new MessageEvent3(Integer.parseInt(data.getId()) - 1));
                            }
                            finish();
                        });
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.answer_sheet_item;
                    }
                };
                holder.getRecyclerView(R.id.answer_sheet_item_rv).setAdapter(adapter);
            }
        };

        mAnswerSheetRv.setAdapter(adapter);

        mAnswerSheetBtn = findViewById(R.id.answer_sheet_btn);
        // When answers are being shown, the submit button is hidden, so the handler setOnClick
        // attaches to it cannot be triggered.
        if (exerciseNeedBean.isShowAnswer()) {
            mAnswerSheetBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Buckets each answer by its type string, keeping list order, and leaves out answers whose
     * type matches none of the five cases. Sections are added in the order single choice, multiple
     * choice, true/false, matching, then material analysis, which differs from the switch order.
     * Each section is added only when its bucket is non-empty.
     */
    private List<SheetBean> initdata(ExerciseNeedBean exerciseNeedBean) {

        List<SheetBean> list = new ArrayList<>();

        List<AnswerBean> questtion_1 = new ArrayList<>();
        List<AnswerBean> questtion_2 = new ArrayList<>();
        List<AnswerBean> questtion_3 = new ArrayList<>();
        List<AnswerBean> questtion_4 = new ArrayList<>();
        List<AnswerBean> questtion_5 = new ArrayList<>();

        for (AnswerBean item : exerciseNeedBean.getAnswerBeanList()) {
            switch (item.getType()) {
                case "单项选择题":
                    questtion_1.add(item);
                    break;
                case "多项选择题":
                    questtion_2.add(item);
                    break;
                case "材料分析题":
                    questtion_3.add(item);
                    break;
                case "判断题":
                    questtion_4.add(item);
                    break;
                case "配伍选择题":
                    questtion_5.add(item);
                    break;
                default:
                    break;
            }
        }

        SheetBean sheetBean_one = new SheetBean();
        sheetBean_one.setTitle("单项选择题");
        // The count placeholder gets the bucket size, and the points value is fixed per type; for
        // example, 12 single-choice answers give "共12题，每题1分…".
        sheetBean_one.setContent(String.format("共%s题，每题%s分。每题的备选项中，只有1个最符合题意。", questtion_1.size(), "1"));
        sheetBean_one.setAnswerBeanList(questtion_1);
        if (!questtion_1.isEmpty()) {
            list.add(sheetBean_one);
        }

        SheetBean sheetBean_two = new SheetBean();
        sheetBean_two.setTitle("多项选择题");
        // The multiple-choice text fills three placeholders: the count, the points per question
        // and the partial credit per selected option.
        sheetBean_two.setContent(String.format("共%s题，每题%s分。每题的备选项中，有2个或2个以上符合 题意，至少1个错项。错选，本题不得分；少选，所选的每个 选项得%s分。", questtion_2.size(), "2", "0.5"));
        sheetBean_two.setAnswerBeanList(questtion_2);
        if (!questtion_2.isEmpty()) {
            list.add(sheetBean_two);
        }

        SheetBean sheetBean_three = new SheetBean();
        sheetBean_three.setTitle("判断题");
        sheetBean_three.setContent(String.format("共%s题，每题%s分。每题的备选项中，只有1个正确。", questtion_4.size(), "1"));
        sheetBean_three.setAnswerBeanList(questtion_4);
        if (!questtion_4.isEmpty()) {
            list.add(sheetBean_three);
        }

        SheetBean sheetBean_four = new SheetBean();
        sheetBean_four.setTitle("配伍选择题");
        sheetBean_four.setContent(String.format("共%s题，每题%s分", questtion_5.size(), "1"));
        sheetBean_four.setAnswerBeanList(questtion_5);
        if (!questtion_5.isEmpty()) {
            list.add(sheetBean_four);
        }
        SheetBean sheetBean_next = new SheetBean();
        sheetBean_next.setTitle("材料分析题");
        sheetBean_next.setContent(String.format("共%s题，每题%s分", questtion_3.size(), "5"));
        sheetBean_next.setAnswerBeanList(questtion_3);
        if (!questtion_3.isEmpty()) {
            list.add(sheetBean_next);
        }
        return list;
    }

    private void initData() {
        // Sets the header title, which relies on mIbHead having been found in initView.
        mIbHead.setText("答题卡");
    }

    private void setOnClick() {

        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Walks every question response in every item of every section. For each answer bean whose
        // question_id list holds that question's id, it replaces the response with the vals of
        // your_answer (an empty list if there is none) and the attachments with an empty list. It
        // then opens the report with the updated bean. A question matched by several answer beans
        // keeps the values of the last one.
        mAnswerSheetBtn.setOnClickListener(view -> {
            //转换exerciseNeedBean里的data.AnswerBeanList对应
            for (Question_responses.SectionResponsesBean section :
                    exerciseNeedBean.getQuestionResponses().getSection_responses()) {
                List<Question_responses.SectionResponsesBean.ItemResponsesBean> itemList = section.getItem_responses();
                for (Question_responses.SectionResponsesBean.ItemResponsesBean item : itemList) {
                    List<Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean> questionList = item.getQuestion_responses();
                    for (Question_responses.SectionResponsesBean.ItemResponsesBean.QuestionResponsesBean question : questionList) {
                        for (AnswerBean answerBean : exerciseNeedBean.getAnswerBeanList()) {
                            List<String> questionIdList = answerBean.getQuestion_id();
                            for (String questionId : questionIdList) {
                                // Question ids are held as strings, so the response's id goes
                                // through String.valueOf before comparing.
                                if (questionId.equals(String.valueOf(question.getQuestion_id()))) {
                                    List<String> response = new ArrayList<>();
                                    ArrayList<String> attachments = new ArrayList<>();
                                    if (answerBean.getYour_answer() != null) {
                                        for (AnswerBean.CheckboxBean checkboxBean : answerBean.getYour_answer()) {
                                            response.add(checkboxBean.getVal());
                                        }
                                    }
                                    question.setResponse(response);
                                    question.setAttachments(attachments);
                                }
                            }
                        }
                    }
                }
            }
            AnswerReportActivity.actionStart(exerciseNeedBean);
        });
    }

    /**
     * Only answered items can count as correct; material-analysis and unrecognised types return
     * false.
     */
    private boolean checkAnswerIsTrue(AnswerBean answerBean) {
        if (answerBean.isIs_do()) {
            //判断题和单选是一样的逻辑
            if ("单项选择题".equals(answerBean.getType()) || "判断题".equals(answerBean.getType()) || "配伍选择题".equals(answerBean.getType())) {
                if (answerBean.getYour_answer().get(0).getVal().equals(answerBean.getTrue_answer().get(0))) {
                    return true;
                }
            }
            if ("多项选择题".equals(answerBean.getType())) {
                //多选题的逻辑需要判断全部对选中的对
                if (answerBean.getYour_answer().size() == answerBean.getTrue_answer().size()) {
                    boolean flag = false;
                    for (String item : answerBean.getTrue_answer()) {
                        for (AnswerBean.CheckboxBean question : answerBean.getYour_answer()) {
                            if (question.getVal().equals(item)) {
                                flag = true;
                                break;
                            } else {
                                flag = false;
                            }
                        }
                        // Stops at the first correct answer not found among the picks, leaving
                        // flag false.
                        if (!flag) {
                            break;
                        }
                    }
                    return flag;
                }
                return false;
            }
        }
        return false;
    }
}
