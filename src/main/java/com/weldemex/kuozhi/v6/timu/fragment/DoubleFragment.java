/*
 * Shows one multiple-answer question. initData reads the question from the arguments, fills in the
 * stem, the joined answers and the analysis, and hands the options to the adapter that initView
 * builds, so initView must run first. Tapping a row adds that option's value to youranswer and
 * paints its badge. The reveal button then shows the answer panels, rebinds every row so convert
 * can colour right and wrong picks, and reports the question id through DoneTrueCallBack only when
 * the picked set equals the answer set. setTextSize stores a font size in SPStaticUtils, and
 * convert reads it back on every bind.
 */
package com.weldemex.kuozhi.v6.timu.fragment;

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
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.DoubleQuestion;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 多选
 */
public class DoubleFragment extends BaseExerciseFragment {

    private LinearLayout mExerciseDetailAnswerKeys;
    private TextView mExerciseDetailAnswerKeysAnswer;
    private TextView mExerciseDetailFragmentTimuType;
    private LinearLayout mExerciseDetailFragmentAnswer;
    private TextView mExerciseDetailFragmentTrueAnswer;
    private RecyclerView mExerciseDetailFragmentChoose;
    private TextView mExerciseDetailFragmentTitle;

    private ViewGroup mScrollView;

    private DoubleQuestion doubleQuestion;
    /**
     * Values of the tapped options, in tap order. chooseAnswer adds each value at most once and
     * nothing in this class removes one, so a tap cannot undo a choice. equalsList compares this
     * list with the answer list.
     */
    private List<String> youranswer = new ArrayList<>();
    /**
     * Backing list handed to QuickAdapter when it is built; the options reach the adapter through
     * addDataIntoRv in initData.
     */
    private ArrayList<DoubleQuestion.ResponsePointsBean> responsePointsBeans = new ArrayList<>();
    private QuickAdapter<DoubleQuestion.ResponsePointsBean> quickAdapter;
    private StringBuilder answertruelist;
    private TextView mDoubleBtn;
    /**
     * True once the answer is shown. convert reads it on every bind: when true it paints the
     * correct options and drops the row listeners, and when false it wires taps to chooseAnswer.
     */
    private boolean isshowanswer;
    /**
     * Gets the question id when a revealed pick is fully correct. The reveal click calls it
     * without a null check, so it must be set through setDoneTrueListener before then.
     */
    private DoneTrueCallBack doneTrueCallBack;

    /**
     * Puts the question and the starting reveal flag under the keys initData reads back; the
     * question goes in as a Serializable.
     */
    public static DoubleFragment newInstance(DoubleQuestion doubleQuestion, boolean isshowanswer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("collect_type_bean", doubleQuestion);
        bundle.putBoolean("is_show_answer", isshowanswer);
        DoubleFragment singleFragment = new DoubleFragment();
        singleFragment.setArguments(bundle);
        return singleFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.double_question_layout;
    }

    /**
     * Uses the views and quickAdapter created in initView.
     */
    @Override
    protected void initData() {
        // The arguments are read only while no option has been chosen. If initData runs again
        // after a pick, it keeps the question and reveal flag already held instead of resetting
        // them from the arguments.
        if (getArguments() != null && youranswer.isEmpty()) {
            doubleQuestion = (DoubleQuestion) getArguments().getSerializable("collect_type_bean");
            isshowanswer = getArguments().getBoolean("is_show_answer");
        }

        ShowHtmlUtils.showHtmlTextView(getContext(), doubleQuestion.getStem(), mExerciseDetailFragmentTitle);
        // Each answer value is followed by the separator, so an answer of [A, C] shows as A、C、 and
        // an empty answer list shows nothing.
        answertruelist = new StringBuilder();
        for (String s : doubleQuestion.getAnswer()) {
            answertruelist.append(s).append("、");
        }
        if (answertruelist != null) {
            mExerciseDetailFragmentTrueAnswer.setText(answertruelist);
        }
        // A missing analysis is shown as the placeholder 无 instead of passing null to the HTML
        // helper.
        ShowHtmlUtils.showHtmlTextView(getContext(), doubleQuestion.getAnalysis() == null ? "无" : doubleQuestion.getAnalysis(), mExerciseDetailAnswerKeysAnswer);


        // In review mode the answer panels are visible from the start and the reveal button is
        // hidden; otherwise the panels wait for the button.
        if (isshowanswer) {
            mExerciseDetailFragmentAnswer.setVisibility(View.VISIBLE);
            mExerciseDetailAnswerKeys.setVisibility(View.VISIBLE);
            mDoubleBtn.setVisibility(View.GONE);
        } else {
            mExerciseDetailFragmentAnswer.setVisibility(View.GONE);
            mExerciseDetailAnswerKeys.setVisibility(View.GONE);
            mDoubleBtn.setVisibility(View.VISIBLE);
        }
        // Options go to the adapter after the reveal flag is set, so their first bind already
        // knows whether to accept taps.
        quickAdapter.addDataIntoRv(doubleQuestion.getResponse_points());
    }

    @Override
    protected void initView(View mRootView) {
        mScrollView = (ViewGroup) mRootView.findViewById(R.id.scrollView);
        mExerciseDetailFragmentChoose = (RecyclerView) mRootView.findViewById(R.id.exercise_detail_fragment_choose);
        mExerciseDetailFragmentTitle = (TextView) mRootView.findViewById(R.id.exercise_detail_fragment_title);
        mExerciseDetailFragmentTimuType = (TextView) mRootView.findViewById(R.id.exercise_detail_fragment_timu_type);
        mExerciseDetailFragmentTrueAnswer = (TextView) mRootView.findViewById(R.id.exercise_detail_fragment_true_answer);
        mExerciseDetailAnswerKeysAnswer = (TextView) mRootView.findViewById(R.id.exercise_detail_answer_keys_answer);
        mExerciseDetailFragmentAnswer = (LinearLayout) mRootView.findViewById(R.id.exercise_detail_fragment_answer);
        mExerciseDetailAnswerKeys = (LinearLayout) mRootView.findViewById(R.id.exercise_detail_answer_keys);
        mDoubleBtn = (TextView) mRootView.findViewById(R.id.double_btn);
        // The flag is set before notifyDataSetChanged so that the rebind paints the correct
        // options and removes the tap listeners, which locks the choice in.
        mDoubleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isshowanswer = true;
                mDoubleBtn.setVisibility(View.GONE);
                mExerciseDetailFragmentAnswer.setVisibility(View.VISIBLE);
                mExerciseDetailAnswerKeys.setVisibility(View.VISIBLE);
                quickAdapter.notifyDataSetChanged();
                // The comparison ignores order: picks [C, A] against answer [A, C] trigger the
                // callback, while [A] or [A, B, C] do not.
                if (equalsList(youranswer, doubleQuestion.getAnswer())) {
                    doneTrueCallBack.callBack(doubleQuestion.getId());
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mExerciseDetailFragmentChoose.setLayoutManager(linearLayoutManager);
        mExerciseDetailFragmentChoose.setHasFixedSize(true);//优化，RV知道数据不会为变
        // The list takes no part in nested scrolling, so it moves with the surrounding scroll
        // container instead of scrolling on its own.
        mExerciseDetailFragmentChoose.setNestedScrollingEnabled(false);

        // Each row shows an option value in the choose_item_choose badge and its HTML text in
        // choose_item_title. Its whole look is recomputed from youranswer, isshowanswer and the
        // stored font size on every bind.
        quickAdapter = new QuickAdapter<DoubleQuestion.ResponsePointsBean>(responsePointsBeans) {
            // Badge width and height from the item layout, read before any resize.
            private int[] defaultBadgeSize;

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.choose_item;
            }

            @Override
            public void convert(MyViewHolder holder, DoubleQuestion.ResponsePointsBean data, int position) {
                // A font_size of 0 means no size was ever chosen, so the layout defaults are kept.
                // 18 sizes the badge to dp_30 and 16 to dp_25. 14 gives it back its layout size.
                if (SPStaticUtils.getInt("font_size", 0) != 0) {
                    // The stored size is applied to the badge and the title on each bind, so
                    // reused holders pick up a size changed by setTextSize.
                    holder.getTextView(R.id.choose_item_choose).setTextSize(SPStaticUtils.getInt("font_size"));
                    ViewGroup.LayoutParams layoutParams = holder.getTextView(R.id.choose_item_choose).getLayoutParams();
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
                holder.setText(R.id.choose_item_choose, data.getCheckbox().getVal());
                ShowHtmlUtils.showHtmlTextView(getContext(), data.getCheckbox().getText(), holder.getTextView(R.id.choose_item_title));

                // A chosen option is painted ic_choosed if it is in the answer and
                // ic_choosed_error otherwise. Unchosen rows get the plain badge back.
                holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#484848"));
                holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choose, null));
                if (!youranswer.isEmpty() && youranswer.contains(data.getCheckbox().getVal())) {
                    if (doubleQuestion.getAnswer().contains(data.getCheckbox().getVal())) {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed, null));
                    } else {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed_error, null));
                    }
                }
                // Reveal painting runs after pick painting and only overwrites correct options.
                // With answer [A, C] and picks [A, B], A and C end up ic_choosed and B keeps
                // ic_choosed_error.
                if (isshowanswer) {
                    for (String s : doubleQuestion.getAnswer()) {
                        if (data.getCheckbox().getVal().equals(s)) {
                            holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                            holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed, null));
                        }
                    }
                    // Listeners are cleared on both views because a reused holder may still carry
                    // the lambdas set while answering.
                    holder.getConvertView().setOnClickListener(null);
                    holder.getTextView(R.id.choose_item_title).setOnClickListener(null);
                } else {
                    // The title gets the same listener as the row, so a tap on the option text
                    // also counts as a pick.
                    holder.getConvertView().setOnClickListener(view -> chooseAnswer(data, holder));
                    holder.getTextView(R.id.choose_item_title).setOnClickListener(view -> chooseAnswer(data, holder));
                }
            }
        };
        mExerciseDetailFragmentChoose.setAdapter(quickAdapter);
        mExerciseDetailFragmentTimuType.setText("多项选择题");

        TextView change_exercise_btn = mRootView.findViewById(R.id.change_exercise_btn);
        change_exercise_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The question id is held as a string; parseInt throws NumberFormatException
                // unless it is a plain decimal integer.
                bundle.putInt("id", Integer.parseInt(doubleQuestion.getId()));
                ActivityUtils.startActivity(bundle, ChangeExerciseActivity.class);
            }
        });
    }

    /**
     * Paints the tapped badge at once as ic_choosed, without a rebind. The right-or-wrong
     * colouring from convert shows only on the next bind, such as the reveal or a font change.
     */
    private void chooseAnswer(DoubleQuestion.ResponsePointsBean data, QuickAdapter.MyViewHolder holder) {
        // 同一选项只记录一次，否则答案比较时数量会对不上
        if (!youranswer.contains(data.getCheckbox().getVal())) {
            youranswer.add(data.getCheckbox().getVal());
        }
        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps big, middle and small to 18, 16 and 14, stores the value for convert and resizes every
     * TextView under mScrollView. Any other tip changes nothing but still rebinds. quickAdapter is
     * used without a check, so this must be called after initView.
     */
    public void setTextSize(String textSizeTip) {
        switch (textSizeTip) {
            case "big":
                SPStaticUtils.put("font_size", 18);
                getTextView(mScrollView, 18);
                break;
            case "middle":
                SPStaticUtils.put("font_size", 16);
                getTextView(mScrollView, 16);
                break;
            case "small":
                SPStaticUtils.put("font_size", 14);
                getTextView(mScrollView, 14);
                break;
            default:
                break;
        }
        // The rebind makes convert apply the new size to badges and titles, including the badge
        // dimensions that the tree walk does not touch.
        quickAdapter.notifyDataSetChanged();
    }

    /**
     * 遍历View树，将其中所有TextView设为指定字号
     */
    private void getTextView(ViewGroup mViewGroup, int dpSize) {
        // mScrollView is null before initView or when the layout has no scrollView id; the walk
        // then does nothing.
        if (mViewGroup == null) return;
        ViewGroup layout = mViewGroup;
        int childs = layout.getChildCount();
        for (int i = 0; i < childs; i++) {
            View v = layout.getChildAt(i);
            // TextView is tested before ViewGroup. The value goes to setTextSize(float), which
            // reads it in sp.
            if (v instanceof TextView) {
                ((TextView) v).setTextSize(dpSize);
            } else if (v instanceof ViewGroup) {
                getTextView((ViewGroup) v, dpSize);
            }
        }
    }

    /**
     * Null until initData has read the arguments.
     */
    public DoubleQuestion getBean() {
        return doubleQuestion;
    }

    public void setDoneTrueListener(DoneTrueCallBack doneTrueCallBack) {
        this.doneTrueCallBack = doneTrueCallBack;
    }

    /**
     * True when both lists hold the same values the same number of times, in any order. The values
     * are copied into arrays before sorting, so neither list is reordered.
     */
    public boolean equalsList(List<String> l1, List<String> l2) {
        int size1 = l1.size();
        int size2 = l2.size();
        // A size mismatch ends the check before any sorting; a pick of [A] against [A, C] returns
        // false here.
        if (size1 != size2) {
            return false;
        }
        //按照相同的顺序重新排序
        String[] array1 = l1.toArray(new String[]{});
        Arrays.sort(array1);
        String[] array2 = l2.toArray(new String[]{});
        Arrays.sort(array2);
        // Arrays.equals compares element by element, so [A, A] against [A, C] still fails after
        // sorting.
        return Arrays.equals(array1, array2);
    }
}
