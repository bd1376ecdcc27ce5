/*
 * Shows one case-analysis question: its stem, the first answer entry and the analysis, each
 * rendered as HTML. The answer and analysis panels appear only when the creator passed true.
 * newInstance stores the question and that flag in the arguments, and initData later reads them
 * back. initData fills the views that initView looked up, so initView must run first. A button
 * opens ChangeExerciseActivity for the same question id. setTextSize saves the chosen size under
 * "font_size" and applies it to every TextView under the scroll view.
 */
package com.weldemex.kuozhi.v6.timu.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v6.timu.changeexercise.ChangeExerciseActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.CaseQuestion;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;

public class CaseFragment extends BaseExerciseFragment {
    private LinearLayout mExerciseDetailFragmentAnswer;
    private TextView mExerciseDetailFragmentTitle;
    private TextView mExerciseDetailFragmentTimuType;
    /**
     * Decides whether the answer and analysis panels are visible; it is read from the arguments
     * and never changed here.
     */
    private boolean isshowanswer;
    private LinearLayout mExerciseDetailAnswerKeys;
    private TextView mExerciseDetailAnswerKeysAnswer;
    private TextView mExerciseDetailFragmentTrueAnswer;
    private CaseQuestion caseQuestion;
    private DoneTrueCallBack doneTrueCallBack;
    private ViewGroup viewGroup;

    public CaseFragment() {
    }

    public static CaseFragment newInstance(CaseQuestion question,boolean isshowanswer) {
        Bundle args = new Bundle();
        args.putSerializable("collect_type_bean", question);
        args.putBoolean("is_show_answer",isshowanswer);

        CaseFragment fragment = new CaseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.case_question_layout;
    }

    @Override
    protected void initData() {
        // Only a fragment made by newInstance has these arguments; otherwise caseQuestion stays
        // null and the lines below would fail on it.
        if (getArguments() != null) {
            caseQuestion = (CaseQuestion) getArguments().getSerializable("collect_type_bean");
            isshowanswer = getArguments().getBoolean("is_show_answer");
        }


        ShowHtmlUtils.showHtmlTextView(getContext(), caseQuestion.getStem(), mExerciseDetailFragmentTitle);

        // The answer list may be empty, so an empty string is shown then; only entry 0 is ever
        // displayed.
        ShowHtmlUtils.showHtmlTextView(getContext(), caseQuestion.getAnswer().isEmpty() ? "" : caseQuestion.getAnswer().get(0), mExerciseDetailFragmentTrueAnswer);

        // A null analysis is replaced by a fixed placeholder text so the panel is never left
        // blank.
        ShowHtmlUtils.showHtmlTextView(getContext(),caseQuestion.getAnalysis() == null ? "无" : caseQuestion.getAnalysis(), mExerciseDetailAnswerKeysAnswer);

        if (isshowanswer) {
            mExerciseDetailAnswerKeys.setVisibility(View.VISIBLE);
            mExerciseDetailFragmentAnswer.setVisibility(View.VISIBLE);
        } else {
            mExerciseDetailAnswerKeys.setVisibility(View.GONE);
            mExerciseDetailFragmentAnswer.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView(View mRootView) {
        // Kept as the root for setTextSize, which walks every view below it.
        viewGroup = mRootView.findViewById(R.id.scrollView);
        mExerciseDetailFragmentTimuType = mRootView.findViewById(R.id.exercise_detail_fragment_timu_type);
        mExerciseDetailFragmentAnswer = mRootView.findViewById(R.id.exercise_detail_fragment_answer);
        mExerciseDetailFragmentTitle = mRootView.findViewById(R.id.exercise_detail_fragment_title);

        mExerciseDetailAnswerKeys = mRootView.findViewById(R.id.exercise_detail_answer_keys);
        mExerciseDetailAnswerKeysAnswer = mRootView.findViewById(R.id.exercise_detail_answer_keys_answer);
        mExerciseDetailFragmentTrueAnswer = mRootView.findViewById(R.id.exercise_detail_fragment_true_answer);

        mExerciseDetailFragmentTimuType.setText("案例分析");

        // The id is stored as text and sent as an int, so Integer.parseInt throws
        // NumberFormatException unless getId() is a decimal integer.
        mRootView.findViewById(R.id.change_exercise_btn).setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putInt("id",Integer.parseInt(caseQuestion.getId()));
            ActivityUtils.startActivity(bundle, ChangeExerciseActivity.class);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sizes are in sp: "small" 14, "middle" 16, "big" 18. Any other string leaves both the
     * preference and the views unchanged.
     */
    public void setTextSize(String textSizeTip) {
        switch (textSizeTip) {
            case "small":
                SPStaticUtils.put("font_size",14);
                getTextView(viewGroup,14);
                break;
            case "middle":
                SPStaticUtils.put("font_size",16);
                getTextView(viewGroup,16);

                break;
            case "big":
                SPStaticUtils.put("font_size",18);
                getTextView(viewGroup, 18);
                break;
        }
    }
    /**
     * Walks the tree depth first and sets the size on every TextView it meets, which includes
     * subclasses such as buttons, and recurses into nested ViewGroups. A null root, as before
     * initView has run, does nothing.
     */
    private void getTextView(ViewGroup ll, int text_size) {
        if (ll == null) {
            return;
        }
        int childCount = ll.getChildCount();
        for (int i=0;i<childCount;i++){
            View view = ll.getChildAt(i);
            if (view instanceof TextView){
                ((TextView) view).setTextSize(text_size);
            }else if (view instanceof ViewGroup){
                getTextView((ViewGroup) view,text_size);
            }
        }
    }
    /**
     * Returns the question read in initData, or null if initData has not yet run.
     */
    public CaseQuestion getBean(){
        return caseQuestion;
    }
    public void setDoneTrueListener(DoneTrueCallBack doneTrueListener) {
        this.doneTrueCallBack = doneTrueListener;
    }

}
