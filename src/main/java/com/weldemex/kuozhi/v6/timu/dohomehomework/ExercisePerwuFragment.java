/*
 * Displays one matching-style single-choice exercise and records the learner's pick. newInstance
 * packs the question data, the answer record and a show-answer flag into arguments. initView binds
 * the views and builds the option adapter; initData, which needs that adapter, then unpacks the
 * arguments and fills the stem, type, answers and analysis. Each option row is styled in convert
 * from the shared selection index, the answer record and the stored font size, and tapping a row
 * runs chooseAnswer, which updates the record, reports it through the listener and redraws the
 * list. setTextSize stores a size and applies it across the view tree.
 */
package com.weldemex.kuozhi.v6.timu.dohomehomework;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.weldemex.kuozhi.v6.timu.changeexercise.ChangeExerciseActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.AnswerBean;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.PeiwuBean;
import com.weldemex.kuozhi.v6.timu.fragment.BaseExerciseFragment;
import com.weldemex.kuozhi.v6.timu.interfaca.ToActivityListener;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;

import java.util.ArrayList;
import java.util.List;

public class ExercisePerwuFragment extends BaseExerciseFragment<ExerceseDetailContract.Presenter> {


    private RecyclerView mExerciseDetailFragmentChoose;
    private TextView mExerciseDetailFragmentTitle;
    private TextView mExerciseDetailFragmentTimuType;
    private TextView mExerciseDetailFragmentYourAnswer;
    private TextView mExerciseDetailFragmentYourAnswerTip;
    private TextView mExerciseDetailFragmentTrueAnswer;
    private TextView mExerciseDetailFragmentTrueAnswerTip;
    private TextView mExerciseDetailAnswerKeysAnswer;
    private TextView mExerciseDetailAnswerKeysAnswerTip;
    private LinearLayout mExerciseDetailFragmentAnswer;
    private LinearLayout mExerciseDetailAnswerKeys;
    /**
     * Backing list handed to the adapter when it is built; initData later adds the first
     * question's response points through the adapter.
     */
    private ArrayList<PeiwuBean.QuestionsBean.ResponsePointsBean> responsePointsBeans = new ArrayList<>();
    private PeiwuBean peiwuBean;
    private AnswerBean answerBean;
    private boolean isshowanswer;
    private QuickAdapter<PeiwuBean.QuestionsBean.ResponsePointsBean> quickAdapter;
    /**
     * Adapter position of the option tapped in this instance. It stays -1 until a tap, so no row
     * matches it and row styling falls back to the answer record.
     */
    private int selected = -1;
    /**
     * Reused list holding at most one entry, the current pick. chooseAnswer clears it before
     * adding and passes this list to the answer record.
     */
    private List<AnswerBean.CheckboxBean> answeryourlist = new ArrayList<>();
    private ToActivityListener toActivityListener;
    private ViewGroup scrollView;
    /**
     * Set once the badge's layout size is first read, so badgeDefaultWidth and badgeDefaultHeight
     * keep the size from before any resize and a size of 14 can restore it.
     */
    private boolean badgeSizeSaved;
    private int badgeDefaultWidth;
    private int badgeDefaultHeight;

    @Override
    protected int getContentViewId() {
        return R.layout.exercise_detail_choose;
    }


    /**
     * Keys written here must match those read in initData. The question data is Serializable and
     * the answer record Parcelable, so each goes in with a different put method.
     */
    public static ExercisePerwuFragment newInstance(PeiwuBean sectionsBean,
                                                         AnswerBean answerBean,
                                                         boolean isShowAnswer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("exercise_sections", sectionsBean);
        bundle.putParcelable("answer_bean", answerBean);
        bundle.putBoolean("answer_show", isShowAnswer);
        ExercisePerwuFragment fragment = new ExercisePerwuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        // The fields below rely on the arguments written by newInstance.
        if (getArguments() != null) {
            peiwuBean = (PeiwuBean) getArguments().getSerializable("exercise_sections");
            answerBean = getArguments().getParcelable("answer_bean");
            isshowanswer = getArguments().getBoolean("answer_show");

        }

        mExerciseDetailFragmentTimuType.setText(answerBean.getType());
        // In show-answer mode the learner's answer panel and the analysis panel are shown;
        // otherwise both are hidden, though their texts are still filled below.
        if (isshowanswer) {
            mExerciseDetailFragmentAnswer.setVisibility(View.VISIBLE);
            mExerciseDetailAnswerKeys.setVisibility(View.VISIBLE);
            // With no server-side responses, the learner's answer comes from the local answer
            // record; otherwise the first entry of the first response is shown.
            if (peiwuBean.getQuestion_responses() == null) {
                if (answerBean.getYour_answer() != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // A single entry is shown bare. With more entries every value, the last
                    // included, is followed by 、, so A and B give A、B、.
                    for (AnswerBean.CheckboxBean bean : answerBean.getYour_answer()) {
                        if (answerBean.getYour_answer().size() == 1) {
                            stringBuilder.append(bean.getVal());
                            break;
                        }
                        stringBuilder.append(bean.getVal());
                        stringBuilder.append("、");
                    }
                    mExerciseDetailFragmentYourAnswer.setText(stringBuilder.toString()
                    );
                } else {
                    mExerciseDetailFragmentYourAnswer.setText(""
                    );
                }

            } else {
                // An empty response list leaves the answer text as it was.
                if (!peiwuBean.getQuestion_responses().get(0).getResponse().isEmpty()) {
                    mExerciseDetailFragmentYourAnswer.setText(peiwuBean.getQuestion_responses().get(0).getResponse().get(0));
                }
            }

        } else {
            mExerciseDetailFragmentAnswer.setVisibility(View.GONE);
            mExerciseDetailAnswerKeys.setVisibility(View.GONE);
        }
        // Only the first question of the bean is shown. Stem and analysis are rendered as HTML,
        // and the correct answer as plain text from the first answer entry.
        ShowHtmlUtils.showHtmlTextView(getContext(), peiwuBean.getQuestions().get(0).getStem(), mExerciseDetailFragmentTitle);
        mExerciseDetailFragmentTrueAnswer.setText(peiwuBean.getQuestions().get(0).getAnswer().get(0));
        // A missing analysis shows a fixed placeholder instead of an empty view.
        ShowHtmlUtils.showHtmlTextView(getContext(), peiwuBean.getQuestions().get(0).getAnalysis() == null ? "无" : peiwuBean.getQuestions().get(0).getAnalysis(), mExerciseDetailAnswerKeysAnswer);
        // quickAdapter is created in initView, so initView must have run before this call.
        quickAdapter.addDataIntoRv(peiwuBean.getQuestions().get(0).getResponse_points());
    }


    @Override
    protected void initView(View mRootView) {
        scrollView = mRootView.findViewById(R.id.scrollView);
        mExerciseDetailFragmentChoose = mRootView.findViewById(R.id.exercise_detail_fragment_choose);
        mExerciseDetailFragmentTitle = mRootView.findViewById(R.id.exercise_detail_fragment_title);
        mExerciseDetailFragmentTimuType = mRootView.findViewById(R.id.exercise_detail_fragment_timu_type);
        mExerciseDetailFragmentYourAnswer = mRootView.findViewById(R.id.exercise_detail_fragment_your_answer);
        mExerciseDetailFragmentYourAnswerTip = mRootView.findViewById(R.id.exercise_detail_fragment_your_answer_tip);
        mExerciseDetailFragmentTrueAnswer = mRootView.findViewById(R.id.exercise_detail_fragment_true_answer);
        mExerciseDetailFragmentTrueAnswerTip = mRootView.findViewById(R.id.exercise_detail_fragment_true_answer_tip);
        mExerciseDetailAnswerKeysAnswer = mRootView.findViewById(R.id.exercise_detail_answer_keys_answer);
        mExerciseDetailAnswerKeysAnswerTip = mRootView.findViewById(R.id.exercise_detail_answer_keys_answer_tip);
        mExerciseDetailFragmentAnswer = mRootView.findViewById(R.id.exercise_detail_fragment_answer);
        mExerciseDetailAnswerKeys = mRootView.findViewById(R.id.exercise_detail_answer_keys);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mExerciseDetailFragmentChoose.setLayoutManager(linearLayoutManager);
        // Fixed size lets RecyclerView skip resizing itself when item contents change, and
        // disabling nested scrolling leaves scrolling to the enclosing container.
        mExerciseDetailFragmentChoose.setHasFixedSize(true);
        mExerciseDetailFragmentChoose.setNestedScrollingEnabled(false);
        quickAdapter = new QuickAdapter<PeiwuBean.QuestionsBean.ResponsePointsBean>(responsePointsBeans) {
            @Override
            public int getLayoutId(int type) {
                return R.layout.choose_item;
            }

            @Override
            public void convert(MyViewHolder holder, PeiwuBean.QuestionsBean.ResponsePointsBean data, int position) {
                // A stored 0 means no size has been chosen, so the layout's own sizes stay. Only
                // 18 and 16 resize the option badge; 14 keeps the layout's badge size.
                if (SPStaticUtils.getInt("font_size", 0) != 0) {
                    // TextView.setTextSize(float) takes sp, so a stored 18 gives 18sp text on the
                    // badge and, below, on the title.
                    holder.getTextView(R.id.choose_item_choose).setTextSize(SPStaticUtils.getInt("font_size"));
                    ViewGroup.LayoutParams layoutParams = holder.getTextView(R.id.choose_item_choose).getLayoutParams();
                    // The first row bound with a stored size records the badge size before any
                    // change; later rows and later passes reuse those values.
                    if (!badgeSizeSaved) {
                        badgeSizeSaved = true;
                        badgeDefaultWidth = layoutParams.width;
                        badgeDefaultHeight = layoutParams.height;
                    }
                    // A stored 18 gives a dp_30 square badge and 16 a dp_25 one. Any other
                    // non-zero value, such as 14, restores the saved layout size.
                    if (SPStaticUtils.getInt("font_size") == 18){
                        layoutParams.height = (int)getResources().getDimension(R.dimen.dp_30);
                        layoutParams.width = (int)getResources().getDimension(R.dimen.dp_30);
                    }else if (SPStaticUtils.getInt("font_size") == 16){
                        layoutParams.height = (int)getResources().getDimension(R.dimen.dp_25);
                        layoutParams.width = (int)getResources().getDimension(R.dimen.dp_25);
                    }else {
                        layoutParams.height = badgeDefaultHeight;
                        layoutParams.width = badgeDefaultWidth;
                    }
                    holder.getTextView(R.id.choose_item_choose).setLayoutParams(layoutParams);
                    holder.getTextView(R.id.choose_item_title).setTextSize(SPStaticUtils.getInt("font_size"));
                }
                holder.setText(R.id.choose_item_choose, data.getCheckbox().getVal());
                ShowHtmlUtils.showHtmlTextView(ExercisePerwuFragment.this.getContext(), data.getCheckbox().getText(), holder.getTextView(R.id.choose_item_title));
                // Base styling: the tapped row gets the filled badge with white text, the others
                // the outlined badge with grey text. The branches below can override this.
                if (selected == position) {
                    holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                    holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed, null));
                } else {
                    holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#484848"));
                    holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choose, null));
                }
                // Review mode: the correct option is filled. When a response exists and differs
                // from the correct answer, the option matching that response gets the error badge.
                // A correct response needs nothing more because its option is already filled.
                if (isshowanswer) {
                    if (data.getCheckbox().getVal().equals(peiwuBean.getQuestions().get(0).getAnswer().get(0))) {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed, null));
                    }
                    // With no response to compare, binding stops here. Rows in review mode never
                    // get click listeners.
                    if (peiwuBean.getQuestion_responses() == null
                            || peiwuBean.getQuestion_responses().get(0).getResponse().isEmpty()) {
                        return;
                    }
                    if (!peiwuBean.getQuestion_responses().get(0).getResponse().get(0).equals(peiwuBean.getQuestions().get(0).getAnswer().get(0))) {
                        if (peiwuBean.getQuestion_responses().get(0).getResponse().get(0).equals(data.getCheckbox().getVal())) {
                            holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed_error, null));
                            holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    }

                } else {
                    // Answering mode: options already in the answer record are filled, which keeps
                    // an earlier pick visible before any tap in this instance.
                    if (answerBean.isIs_do()) {
                        for (AnswerBean.CheckboxBean bean : answerBean.getYour_answer()) {
                            if (bean.getVal().equals(data.getCheckbox().getVal())) {
                                holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                                holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed, null));
                            }
                        }
                    }
                    // Both the title and the whole row forward taps, so a tap on the HTML title
                    // text also counts as a pick.
                    holder.getTextView(R.id.choose_item_title).setOnClickListener(view -> {
                        chooseAnswer(data, position);
                    });
                    holder.getConvertView().setOnClickListener(view -> {
                        chooseAnswer(data, position);
                    });
                }
            }
        };
        mExerciseDetailFragmentChoose.setAdapter(quickAdapter);
        TextView changeExerciseBtn = mRootView.findViewById(R.id.change_exercise_btn);
        changeExerciseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The button acts only when the bean holds exactly one question. The id string
                // goes through Integer.parseInt, which throws NumberFormatException on a
                // non-numeric id.
                if (peiwuBean.getQuestions().size() == 1) {
                    bundle.putInt("id", Integer.parseInt(peiwuBean.getQuestions().get(0).getId()));
                    ActivityUtils.startActivity(bundle, ChangeExerciseActivity.class);
                }

            }
        });

    }


    /**
     * Records a single-choice pick at the given adapter position and marks the question as
     * answered.
     */
    private void chooseAnswer(PeiwuBean.QuestionsBean.ResponsePointsBean data, int position) {
        selected = position;
        mExerciseDetailFragmentYourAnswer.setText(data.getCheckbox().getVal());
        answerBean.setIs_do(true);
        AnswerBean.CheckboxBean checkboxBean =
                new AnswerBean.CheckboxBean(data.getCheckbox().getVal()
                        , data.getCheckbox().getText());
        // Clearing first keeps one answer in the list, so a second tap replaces the first pick
        // instead of adding to it.
        if (!answeryourlist.isEmpty()) {
            answeryourlist.clear();
        }
        answeryourlist.add(checkboxBean);
        answerBean.setYour_answer(answeryourlist);
        // The listener gets the updated record under your_answer, then the question id under
        // next_one, in that order. With no listener set, the pick is kept only in this fragment's
        // record.
        if (toActivityListener != null) {
            toActivityListener.toActivity("your_answer", answerBean);
            toActivityListener.toActivity("next_one", answerBean.getId());
        }
        // A full redraw lets the old pick lose its filled badge and the new one gain it.
        quickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null until initData has read the arguments.
     */
    public PeiwuBean getBean() {
        return peiwuBean;
    }

    /**
     * 设置作答完毕后通知Activity的监听
     */
    public void toYourAnswer(ToActivityListener toActivityListener) {
        // Only one listener is kept; a later call replaces it, and picks made before any call are
        // not reported.
        this.toActivityListener = toActivityListener;
    }


    /**
     * 设置题目字体大小
     */
    public void setTextSize(String value) {
        // Maps big, middle and small to 18, 16 and 14 sp, and saves the size under font_size so
        // rows bound later read it in convert. Any other value changes nothing but still refreshes
        // the list, and a null value throws, as any switch on a String does.
        switch (value) {
            case "big":
                SPStaticUtils.put("font_size", 18);
                getTextView(scrollView, 18);
                break;
            case "middle":
                SPStaticUtils.put("font_size", 16);
                getTextView(scrollView, 16);
                break;
            case "small":
                SPStaticUtils.put("font_size", 14);
                getTextView(scrollView, 14);
                break;
            default:
                break;
        }
        // Rebinding the rows reapplies the stored size, including the badge resize in convert.
        quickAdapter.notifyDataSetChanged();
    }

    /**
     * Depth-first walk that sets the size on every TextView under parent, subclasses included. A
     * null parent, as before initView, does nothing.
     */
    private void getTextView(ViewGroup parent, int value) {
        if (parent == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextSize(value);
            } else if (child instanceof ViewGroup) {
                getTextView((ViewGroup) child, value);
            }
        }
    }

}
