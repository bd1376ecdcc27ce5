/*
 * Shows one single-choice question from a SingleBean. newInstance packs the question, the
 * learner's AnswerBean and a show-answer flag into arguments; initData reads them back and fills
 * the stem, type, answers and analysis. initView builds the option list, whose anonymous
 * QuickAdapter styles each option badge from the shared fields selected, isShowAnswer, singleBean
 * and answerBean. When answering, a tap goes through chooseAnswer, which records the choice,
 * reports it through the listener set by toYourAnswer and redraws the list; in review mode the
 * correct option and a wrong response are highlighted instead. initData writes to views and the
 * adapter that initView assigns, so initView has to run first.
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
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.SingleBean;
import com.weldemex.kuozhi.v6.timu.fragment.BaseExerciseFragment;
import com.weldemex.kuozhi.v6.timu.interfaca.ToActivityListener;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 选择题界面
 */
public class ExerciseChooseFragment extends BaseExerciseFragment<ExerceseDetailContract.Presenter> {
    private TextView mExerciseDetailFragmentTitle;
    private TextView mExerciseDetailFragmentTimuType;
    private TextView mExerciseDetailFragmentYourAnswer;
    private TextView mExerciseDetailFragmentTrueAnswer;
    private TextView mExerciseDetailAnswerKeysAnswer;
    private ToActivityListener toActivityListener;
    private QuickAdapter<SingleBean.QuestionsBean.ResponsePointsBean> quickAdapter;
    private ArrayList<SingleBean.QuestionsBean.ResponsePointsBean> responsePointsBeans;
    private AnswerBean answerBean;
    private LinearLayout mExerciseDetailFragmentAnswer;
    private LinearLayout mExerciseDetailAnswerKeys;
    /**
     * Position of the option tapped in this fragment, -1 until the first tap; convert gives the
     * row at this position the chosen style.
     */
    private int selected = -1;
    /**
     * Reused holder for the chosen option; chooseAnswer clears it before adding, so it holds one
     * entry after every tap, and it is handed to answerBean as its your_answer list.
     */
    private final List<AnswerBean.CheckboxBean> answerYourList = new ArrayList<>();
    /**
     * True shows the answer panels and review colouring and leaves rows without tap handlers;
     * false hides the panels and makes rows tappable.
     */
    private boolean isShowAnswer;
    private ViewGroup scrollView;
    private SingleBean singleBean;

    public ExerciseChooseFragment() {
    }

    /**
     * The keys here must match the ones read in initData; the question travels as a Serializable
     * and the answer as a Parcelable.
     */
    public static ExerciseChooseFragment newInstance(SingleBean sectionsBean, AnswerBean answerBean, boolean isShow) {
        Bundle args = new Bundle();
        args.putSerializable("exercise_sections", sectionsBean);
        args.putParcelable("answer_bean", answerBean);
        args.putBoolean("answer_show", isShow);
        ExerciseChooseFragment fragment = new ExerciseChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.exercise_detail_choose;
    }

    @Override
    public void initData() {
        // Without arguments the fields keep their defaults, and the lines below read answerBean
        // and singleBean directly.
        if (getArguments() != null) {
            singleBean = (SingleBean) getArguments().getSerializable("exercise_sections");
            answerBean = getArguments().getParcelable("answer_bean");
            isShowAnswer = getArguments().getBoolean("answer_show");
        }
        mExerciseDetailFragmentTimuType.setText(answerBean.getType());
        if (isShowAnswer) {
            mExerciseDetailFragmentAnswer.setVisibility(View.VISIBLE);
            mExerciseDetailAnswerKeys.setVisibility(View.VISIBLE);
            // With no server response, your answer is built from answerBean's local list: a single
            // entry is shown bare, e.g. "B", while with two or more entries every value is
            // followed by "、".
            if (singleBean.getQuestion_responses() == null) {
                if (answerBean.getYour_answer() != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (AnswerBean.CheckboxBean bean : answerBean.getYour_answer()) {
                        if (answerBean.getYour_answer().size() == 1) {
                            stringBuilder.append(bean.getVal());
                            break;
                        }
                        stringBuilder.append(bean.getVal()).append("、");
                    }
                    mExerciseDetailFragmentYourAnswer.setText(stringBuilder.toString());
                } else {
                    mExerciseDetailFragmentYourAnswer.setText("");
                }
            } else if (!singleBean.getQuestion_responses().get(0).getResponse().isEmpty()) {
                mExerciseDetailFragmentYourAnswer.setText(singleBean.getQuestion_responses().get(0).getResponse().get(0));
            }
        } else {
            mExerciseDetailFragmentAnswer.setVisibility(View.GONE);
            mExerciseDetailAnswerKeys.setVisibility(View.GONE);
        }

        // The true answer text is only set when the first question, its stem and its first answer
        // are all present.
        if (singleBean.getQuestions() != null) {
            if (singleBean.getQuestions().get(0) != null) {
                if (singleBean.getQuestions().get(0).getStem() != null) {
                    ShowHtmlUtils.showHtmlTextView(getContext(), singleBean.getQuestions().get(0).getStem(), mExerciseDetailFragmentTitle);
                    if (singleBean.getQuestions().get(0).getAnswer() != null) {
                        if (singleBean.getQuestions().get(0).getAnswer().get(0) != null) {
                            mExerciseDetailFragmentTrueAnswer.setText(singleBean.getQuestions().get(0).getAnswer().get(0));
                        }
                    }
                }
            }
        }
        // A null analysis is shown as the literal text "无".
        ShowHtmlUtils.showHtmlTextView(requireActivity(), singleBean.getQuestions().get(0).getAnalysis() == null ? "无" : singleBean.getQuestions().get(0).getAnalysis(), mExerciseDetailAnswerKeysAnswer);
        // Each response point of the first question becomes one option row, drawn by convert.
        quickAdapter.addDataIntoRv(singleBean.getQuestions().get(0).getResponse_points());
    }

    @Override
    protected void initView(View mRootView) {
        // Kept as the root that setTextSize walks to resize every TextView inside it.
        scrollView = mRootView.findViewById(R.id.scrollView);
        RecyclerView mExerciseDetailFragmentChoose = mRootView.findViewById(R.id.exercise_detail_fragment_choose);
        mExerciseDetailFragmentTitle = mRootView.findViewById(R.id.exercise_detail_fragment_title);
        mExerciseDetailFragmentTimuType = mRootView.findViewById(R.id.exercise_detail_fragment_timu_type);
        mExerciseDetailFragmentYourAnswer = mRootView.findViewById(R.id.exercise_detail_fragment_your_answer);
        mExerciseDetailFragmentTrueAnswer = mRootView.findViewById(R.id.exercise_detail_fragment_true_answer);
        mExerciseDetailAnswerKeysAnswer = mRootView.findViewById(R.id.exercise_detail_answer_keys_answer);
        mExerciseDetailFragmentAnswer = mRootView.findViewById(R.id.exercise_detail_fragment_answer);
        mExerciseDetailAnswerKeys = mRootView.findViewById(R.id.exercise_detail_answer_keys);
        TextView changeExerciseBtn = mRootView.findViewById(R.id.change_exercise_btn);
        mExerciseDetailFragmentChoose.setLayoutManager(new LinearLayoutManager(getContext()));
        mExerciseDetailFragmentChoose.setHasFixedSize(true);
        // With nested scrolling off, the option list moves with its parent container instead of
        // scrolling on its own.
        mExerciseDetailFragmentChoose.setNestedScrollingEnabled(false);
        responsePointsBeans = new ArrayList<>();
        quickAdapter = new QuickAdapter<SingleBean.QuestionsBean.ResponsePointsBean>(responsePointsBeans) {
            // Badge width and height from the item layout, read before any resize.
            private int[] defaultBadgeSize;

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.choose_item;
            }

            @Override
            public void convert(MyViewHolder holder, SingleBean.QuestionsBean.ResponsePointsBean data, int position) {
                // A stored size of 0, the default when none is saved, keeps the item layout's own
                // sizes. 18 makes the badge a dp_30 square and 16 a dp_25 square; any other stored
                // size, such as 14 from "small", restores the captured default. Because rows are
                // recycled, that reset keeps a row enlarged earlier from staying large.
                if (SPStaticUtils.getInt("font_size", 0) != 0) {
                    holder.getTextView(R.id.choose_item_choose).setTextSize(SPStaticUtils.getInt("font_size"));
                    ViewGroup.LayoutParams layoutParams = holder.getTextView(R.id.choose_item_choose).getLayoutParams();
                    // Captured on the first bind that has a stored size, before that bind resizes
                    // anything.
                    if (defaultBadgeSize == null) {
                        defaultBadgeSize = new int[]{layoutParams.width, layoutParams.height};
                    }
                    if (SPStaticUtils.getInt("font_size") == 18) {
                        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_30);
                        layoutParams.width = (int) getResources().getDimension(R.dimen.dp_30);
                    } else if (SPStaticUtils.getInt("font_size") == 16) {
                        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_25);
                        layoutParams.width = (int) getResources().getDimension(R.dimen.dp_25);
                    } else {
                        layoutParams.width = defaultBadgeSize[0];
                        layoutParams.height = defaultBadgeSize[1];
                    }
                    holder.getTextView(R.id.choose_item_choose).setLayoutParams(layoutParams);
                    holder.getTextView(R.id.choose_item_title).setTextSize(SPStaticUtils.getInt("font_size"));
                }
                holder.setText(R.id.choose_item_choose, data.getRadio().getVal());
                ShowHtmlUtils.showHtmlTextView(getContext(), data.getRadio().getText(), holder.getTextView(R.id.choose_item_title));
                // Base style: white text on ic_choosed for the tapped row, grey on ic_choose for
                // the rest; the branches below may override it.
                if (selected == position) {
                    holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                    holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.ic_choosed, null));
                } else {
                    holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#484848"));
                    holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.ic_choose, null));
                }
                // Review mode: the row equal to the first answer gets the chosen style. If the
                // first response differs from that answer, the row matching the response gets
                // ic_choosed_error. For example, answer "B" and response "C" give row B
                // ic_choosed, row C ic_choosed_error and the other rows ic_choose.
                if (isShowAnswer) {
                    if (data.getRadio().getVal().equals(singleBean.getQuestions().get(0).getAnswer().get(0))) {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.ic_choosed, null));
                    }
                    // Without a response, or with an empty one, only the correct-answer marking
                    // above applies.
                    if (singleBean.getQuestion_responses() == null) {
                        return;
                    }
                    if (singleBean.getQuestion_responses().get(0).getResponse().isEmpty()) {
                        return;
                    }
                    if (!singleBean.getQuestion_responses().get(0).getResponse().get(0).equals(singleBean.getQuestions().get(0).getAnswer().get(0))) {
                        if (singleBean.getQuestion_responses().get(0).getResponse().get(0).equals(data.getRadio().getVal())) {
                            holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.ic_choosed_error, null));
                            holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    }
                } else {
                    // When the question was already answered, the rows whose values appear in
                    // your_answer are marked, so an earlier choice shows again when the rows are
                    // rebound.
                    if (answerBean.isIs_do()) {
                        for (AnswerBean.CheckboxBean bean : answerBean.getYour_answer()) {
                            if (bean.getVal().equals(data.getRadio().getVal())) {
                                holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                                holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                                        R.drawable.ic_choosed, null));
                            }
                        }
                    }
                    // The title and the whole row both send taps to chooseAnswer with the position
                    // this row was bound at.
                    holder.getTextView(R.id.choose_item_title).setOnClickListener(view -> chooseAnswer(data, position));
                    holder.getConvertView().setOnClickListener(view -> chooseAnswer(data, position));
                }

            }
        };
        mExerciseDetailFragmentChoose.setAdapter(quickAdapter);
        // ChangeExerciseActivity opens only when the bean holds exactly one question; its id is
        // parsed with Integer.parseInt, which throws NumberFormatException on a non-numeric id.
        changeExerciseBtn.setOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            if (singleBean.getQuestions().size() == 1) {
                bundle.putInt("id", Integer.parseInt(singleBean.getQuestions().get(0).getId()));
                ActivityUtils.startActivity(bundle, ChangeExerciseActivity.class);
            }
        });
    }

    /**
     * Replaces the stored answer with this one option and sends "your_answer" with answerBean,
     * then "next_one" with its id, when a listener is set. It then rebinds every row so convert
     * moves the highlight to the new selected position.
     */
    private void chooseAnswer(SingleBean.QuestionsBean.ResponsePointsBean data, int position) {
        selected = position;
        mExerciseDetailFragmentYourAnswer.setText(data.getRadio().getVal());
        answerBean.setIs_do(true);
        AnswerBean.CheckboxBean bean = new AnswerBean.CheckboxBean(data.getRadio().getVal(), data.getRadio().getText());
        if (!answerYourList.isEmpty()) {
            answerYourList.clear();
        }
        answerYourList.add(bean);
        answerBean.setYour_answer(answerYourList);
        if (toActivityListener != null) {
            toActivityListener.toActivity("your_answer", answerBean);
            toActivityListener.toActivity("next_one", answerBean.getId());
        }
        quickAdapter.notifyDataSetChanged();
    }


    /**
     * Returns the question read from the arguments; null until initData has run.
     */
    public SingleBean getBean() {
        return singleBean;
    }

    /**
     * Without a listener, taps still update this fragment but nothing is reported outward.
     */
    public void toYourAnswer(ToActivityListener toActivityListener) {
        this.toActivityListener = toActivityListener;
    }

    /**
     * "big", "middle" and "small" store and apply 18, 16 and 14 (sp, the unit of
     * TextView.setTextSize(float)). Any other string stores and changes nothing, but the adapter
     * is still refreshed.
     */
    public void setTextSize(String textSize) {
        switch (textSize) {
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
        }
        if (quickAdapter != null) {
            quickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks the tree depth-first, resizing every TextView, including subclasses, and descending
     * into nested ViewGroups; a null root, as before initView, does nothing.
     */
    private void getTextView(ViewGroup viewGroup, int textSize) {
        if (viewGroup == null) {
            return;
        }

        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);

            if (view instanceof TextView) {
                ((TextView) view).setTextSize(textSize);
            } else if (view instanceof ViewGroup) {
                getTextView((ViewGroup) view, textSize);
            }
        }
    }
}
