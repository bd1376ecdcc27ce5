/*
 * Shows one case-analysis exercise: shared material, its sub-questions with options or reference
 * answers, and either an input area or the submitted responses with analysis. newInstance packs a
 * CaseBean, an AnswerBean and a review flag into the arguments, and initData reads them back.
 * initData needs the views and both adapters that initView creates, so initView must run first.
 * The host registers a ToActivityListener through toYourAnswer, and the submit button reports the
 * next step through it. setTextSize saves a font size and applies it to every TextView under the
 * root layout.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v6.adapter.CaseQuestionAdapter;
import com.weldemex.kuozhi.v6.adapter.MySection;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.timu.changeexercise.ChangeExerciseActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.AnswerBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.CaseBean;
import com.weldemex.kuozhi.v6.timu.fragment.BaseExerciseFragment;
import com.weldemex.kuozhi.v6.timu.interfaca.ToActivityListener;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseCaseFragment extends BaseExerciseFragment<ExerceseDetailContract.Presenter> {

    private TextView mExerciseDetailFragmentTitle;
    private RecyclerView mExerciseDetailFragmentTitleRv;
    private EditText mExerciseDetailFragmentInputanswer;
    private RecyclerView mExerciseDetailFragmentTrueAnswer;
    private TextView mCaseBtn;//下一题
    private LinearLayout mExerciseDetailAnswerKeys;
    private AnswerBean answerBean;
    private ToActivityListener toActivityListener;
    /**
     * True means review mode: submitted responses and analysis are shown, and the input area and
     * submit button are hidden.
     */
    private boolean isshowanswer;
    private LinearLayout mExerciseDetailFragmentInputanswerLl;
    private LinearLayout mExerciseDetailFragmentTrueAnswerll;
    private TextView mExerciseDetailAnswerKeysAnswer;
    /**
     * Root of the recursive walk that setTextSize uses to resize text.
     */
    private ViewGroup scrollView;//页面最外层的试图

    /**
     * Backing list of the submitted-responses adapter, filled in initData through addDataIntoRv.
     */
    private ArrayList<CaseBean.QuestionResponsesBean> questionResponsesBeanArrayList = new ArrayList<>();

    private QuickAdapter<CaseBean.QuestionResponsesBean> questionResponsesBeanQuickAdapter;
    private CaseBean caseBean;
    private CaseQuestionAdapter caseQuestionAdapter;

    /**
     * The CaseBean is stored as Serializable and the AnswerBean as Parcelable, under the same keys
     * initData reads.
     */
    public static ExerciseCaseFragment newInstance(CaseBean itemsBean, AnswerBean answerBean, boolean isshowanswer) {
        Bundle args = new Bundle();
        args.putSerializable("exercise_type", itemsBean);
        args.putParcelable("answer_bean", answerBean);
        args.putBoolean("answer_show", isshowanswer);
        ExerciseCaseFragment ExerciseChoiceFragment = new ExerciseCaseFragment();
        ExerciseChoiceFragment.setArguments(args);
        return ExerciseChoiceFragment;
    }

    @Override
    public void initData() {
        //根据bundle获取看答案还是提交答案
        if (getArguments() != null) {
            caseBean = (CaseBean) getArguments().getSerializable("exercise_type");
            answerBean = getArguments().getParcelable("answer_bean");
            isshowanswer = getArguments().getBoolean("answer_show");
        }
        // A missing material shows as empty text, and a missing analysis shows the placeholder
        // "无".
        ShowHtmlUtils.showHtmlTextView(getContext(), caseBean.getMaterial()==null ? "":caseBean.getMaterial(), mExerciseDetailFragmentTitle);
        ShowHtmlUtils.showHtmlTextView(getContext(),   caseBean.getAnalysis()==null? "无" :caseBean.getAnalysis() , mExerciseDetailAnswerKeysAnswer);

        // The two modes are exact opposites: each of the four views is visible in one mode and
        // gone in the other.
        if (isshowanswer) {
            mExerciseDetailFragmentTrueAnswerll.setVisibility(View.VISIBLE);
            mExerciseDetailAnswerKeys.setVisibility(View.VISIBLE);
            mCaseBtn.setVisibility(View.GONE);
            mExerciseDetailFragmentInputanswerLl.setVisibility(View.GONE);
        } else {
            mExerciseDetailFragmentTrueAnswerll.setVisibility(View.GONE);
            mExerciseDetailAnswerKeys.setVisibility(View.GONE);
            mCaseBtn.setVisibility(View.VISIBLE);
            mExerciseDetailFragmentInputanswerLl.setVisibility(View.VISIBLE);
        }

        // Submitted responses go to the lower list, and the questions are flattened into header
        // and item sections for the upper list.
        questionResponsesBeanQuickAdapter.addDataIntoRv(caseBean.getQuestion_responses());
        ArrayList<MySection> list = getSectionData(caseBean.getQuestions());
        // The show-answer flag is set before the data, so the first binding of the rows already
        // uses the right mode.
        caseQuestionAdapter.setShowAnswer(isshowanswer);
        caseQuestionAdapter.setNewInstance(list);

    }


    @Override
    protected void initView(View mRootView) {
        scrollView = mRootView.findViewById(R.id.scrollView);
        mExerciseDetailFragmentTitle = (TextView) mRootView.findViewById(R.id.exercise_detail_fragment_title);
        mExerciseDetailFragmentTitleRv = (RecyclerView) mRootView.findViewById(R.id.exercise_detail_fragment_title_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mExerciseDetailFragmentTitleRv.setLayoutManager(manager);
        mExerciseDetailFragmentTitleRv.setHasFixedSize(true);
        //由于fling会导致滑动冲突所以设置为false，滑动列表就不会滑动，永远都是自适应的效果
        mExerciseDetailFragmentTitleRv.setNestedScrollingEnabled(false);
        // Created with a null list and given its data by initData through setNewInstance.
        caseQuestionAdapter = new CaseQuestionAdapter(R.layout.case_question_item, R.layout.case_question_head, null);
        mExerciseDetailFragmentTitleRv.setAdapter(caseQuestionAdapter);

        //文本输入的题目
        mExerciseDetailFragmentInputanswerLl = (LinearLayout) mRootView.findViewById(R.id.exercise_detail_fragment_inputanswer_ll);
        mExerciseDetailFragmentTrueAnswer = (RecyclerView) mRootView.findViewById(R.id.exercise_detail_fragment_your_answer);
        mExerciseDetailAnswerKeysAnswer = (TextView) mRootView.findViewById(R.id.exercise_detail_answer_keys_answer);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        mExerciseDetailFragmentTrueAnswer.setLayoutManager(manager1);
        mExerciseDetailFragmentTrueAnswer.setHasFixedSize(true);
        //由于fling会导致滑动冲突所以设置为false，滑动列表就不会滑动，永远都是自适应的效果
        mExerciseDetailFragmentTrueAnswer.setNestedScrollingEnabled(false);
        // Each row shows only the first entry of a response's list, and a null first entry shows
        // as empty text.
        questionResponsesBeanQuickAdapter =new QuickAdapter<CaseBean.QuestionResponsesBean>(questionResponsesBeanArrayList) {
            @Override
            public int getLayoutId(int type) {
                return R.layout.case_question_item2;
            }

            @Override
            public void convert(MyViewHolder holder, CaseBean.QuestionResponsesBean questionResponsesBean, int position) {
                ShowHtmlUtils.showHtmlTextView(ExerciseCaseFragment.this.getContext(),   questionResponsesBean.getResponse().get(0)==null? "" :questionResponsesBean.getResponse().get(0)  , holder.getTextView(R.id.your_answer));
            }
        };
        mExerciseDetailFragmentTrueAnswer.setAdapter(questionResponsesBeanQuickAdapter);


        mExerciseDetailFragmentInputanswer = (EditText) mRootView.findViewById(R.id.exercise_detail_fragment_inputanswer);
        mCaseBtn = (TextView) mRootView.findViewById(R.id.case_btn);//提交答案
        // answerBean is marked as done on every click, even when the input is empty, but only
        // non-empty input goes on to the next question. toYourAnswer must have been called first,
        // because the listener is used here.
        mCaseBtn.setOnClickListener(view -> {
            answerBean.setIs_do(true);//表示已经做了答案
            if (!mExerciseDetailFragmentInputanswer.getText().toString().isEmpty()) {
                //进入下一题
                toActivityListener.toActivity("next_one", answerBean.getId());
            } else {
                ToastUtils.showShort("请输入答案再提交");
            }
        });

        //查看答案相关的字段
        mExerciseDetailFragmentTrueAnswerll = (LinearLayout) mRootView.findViewById(R.id.exercise_detail_fragment_true_answerll);
        mExerciseDetailAnswerKeys = (LinearLayout) mRootView.findViewById(R.id.exercise_detail_answer_keys);

        TextView change_exercise_btn=mRootView.findViewById(R.id.change_exercise_btn);
        // Opens the change-exercise screen only when the case has exactly one sub-question,
        // passing that sub-question's string id parsed as an int; a non-numeric id makes parseInt
        // throw NumberFormatException.
        change_exercise_btn.setOnClickListener(v -> {
            // Skipped while the fragment is not attached to an activity.
            if (getActivity()==null) {return;}
                Bundle bundle=new Bundle();
           //只有一道小题时跳转换题页面
           if (caseBean.getQuestions().size()==1){
               bundle.putInt("id",Integer.parseInt(caseBean.getQuestions().get(0).getId()));
               ActivityUtils.startActivity(bundle, ChangeExerciseActivity.class);
           }
        });
    }

    @Override
    protected int getContentViewId() {

        return R.layout.exercise_detail_case;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gives the host the CaseBean read from the arguments; it is null before initData runs.
     */
    public CaseBean getBean() {

        return caseBean;
    }

    /**
     * Stores the callback that the submit button uses to move to the next question.
     */
    public void toYourAnswer(ToActivityListener toActivityListener) {
        this.toActivityListener = toActivityListener;
    }

    /**
     * Maps "small", "middle" and "big" to 14, 16 and 18 sp. Each size is stored under "font_size"
     * and applied to the whole layout. Any other value stores and resizes nothing.
     */
    public void setTextSize(String font_size) {
        //根据字号来设置
        switch (font_size) {
            case "small":
                SPStaticUtils.put("font_size", 14);
                getTextView(scrollView, 14);
                break;
            case "middle":
                SPStaticUtils.put("font_size", 16);
                getTextView(scrollView, 16);
                break;
            case "big":
                SPStaticUtils.put("font_size", 18);
                getTextView(scrollView, 18);
                break;
        }
        // Runs for every value, so the question rows are always rebound after a call.
        caseQuestionAdapter.notifyDataSetChanged();
    }

    //判断这道题的类型
    private ArrayList<MySection> getSectionData(List<CaseBean.QuestionsBean> questions) {
        // Each question adds a header section with its stem. A rich_text question then adds one
        // item per reference answer; for example, a stem with answers ["A","B"] yields three
        // sections. Otherwise each response point adds one item for its checkbox text and one for
        // its radio text, each paired with the question's answer, so a point carrying both yields
        // two items.
        ArrayList<MySection> mySections = new ArrayList<>();
        //遍历所有的问题看到底是选择 还是多选
        for (CaseBean.QuestionsBean questionsBean : questions) {
            mySections.add(new MySection(true,questionsBean.getStem(),""));
            if ("rich_text".equals(questionsBean.getAnswer_mode())) {
                //富文本问答题
                for (String s1 : questionsBean.getAnswer()) {
                    mySections.add(new MySection(false,"",s1));
                }
            } else {
                //选择提
                for (CaseBean.QuestionsBean.ResponsePointsBean responsePointsBean : questionsBean.getResponse_points()) {
                    //选择的单选还是选择的多选
                    if (responsePointsBean.getCheckbox()!=null){
                        mySections.add(new MySection(false,responsePointsBean.getCheckbox(),questionsBean.getAnswer()));
                    }
                    if (responsePointsBean.getRadio()!=null){
                        mySections.add(new MySection(false,responsePointsBean.getRadio(),questionsBean.getAnswer()));
                    }
                }
            }
        }
        return mySections;
    }

    /***
     * 通过字段修改文字的大小
     *
     * @param viewGroup
     * @param textSize
     */
    private void getTextView(ViewGroup viewGroup, int textSize) {

        // Stops early when setTextSize runs before initView has found the root layout.
        if (viewGroup == null) {
            return;
        }
        // The depth-first walk also resizes TextView subclasses such as EditText. The size is in
        // sp, because that is what TextView.setTextSize(float) uses.
        for (int i = 0, len = viewGroup.getChildCount(); i < len; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(textSize);
            } else if (view instanceof ViewGroup) {
                getTextView((ViewGroup) view, textSize);//使用递归
            }
        }
    }

}
