/*
 * Shows one single-answer question labelled 配伍选择题. initData reads the question from the arguments,
 * fills in the stem, the first answer entry and the analysis, and passes the options to the
 * adapter built in initView. A tap stores the row position in selected, switches on reveal mode
 * and rebinds every row. convert then colours the picked row right or wrong, marks the correct row
 * and removes all tap listeners, so only the first tap counts. On a correct pick, convert reports
 * the question id through DoneTrueCallBack once, guarded by isSend. setTextSize stores a font size
 * that convert reads back on each bind.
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
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.PeiwuQuestion;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;

import java.util.ArrayList;

/**
 * Unlike the multiple-answer screen, there is no reveal button: the tap itself shows the answer.
 */
public class PeiwuFragment extends BaseExerciseFragment {
    private LinearLayout mExerciseDetailAnswerKeys;
    private TextView mExerciseDetailAnswerKeysAnswer;
    private TextView mExerciseDetailFragmentTimuType;
    private LinearLayout mExerciseDetailFragmentAnswer;
    private TextView mExerciseDetailFragmentTrueAnswer;
    private RecyclerView mExerciseDetailFragmentChoose;
    private TextView mExerciseDetailFragmentTitle;

    private ViewGroup mScrollView;

    private PeiwuQuestion peiwuQuestion;
    private ArrayList<PeiwuQuestion.ResponsePointsBean> responsePointsBeans = new ArrayList<>();
    private QuickAdapter<PeiwuQuestion.ResponsePointsBean> quickAdapter;
    private boolean isshowanswer;
    private DoneTrueCallBack doneTrueCallBack;
    /**
     * Adapter position of the tapped row. The starting value 102 stands for no tap yet and is what
     * initData checks before reading the arguments.
     */
    private int selected = 102;
    /**
     * Set after the first correct callback, so later binds of the picked row, such as after a font
     * change, do not report again.
     */
    private boolean isSend = false;


    /**
     * Uses the same argument keys that initData reads; the question goes into the Bundle as a
     * Serializable.
     */
    public static PeiwuFragment newInstance(PeiwuQuestion peiwuQuestion, boolean isshowanswer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("collect_type_bean", peiwuQuestion);
        bundle.putBoolean("is_show_answer", isshowanswer);
        PeiwuFragment singleFragment = new PeiwuFragment();
        singleFragment.setArguments(bundle);
        return singleFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.choose_question_layout;
    }

    @Override
    protected void initData() {
        // The arguments are read only before any tap, so a repeated initData after a pick keeps
        // the question and reveal flag already held.
        if (getArguments() != null && selected == 102) {
            peiwuQuestion = (PeiwuQuestion) getArguments().getSerializable("collect_type_bean");
            isshowanswer = getArguments().getBoolean("is_show_answer");
        }

        mExerciseDetailFragmentTimuType.setText("配伍选择题");
        // A null stem is shown as empty text, while a null analysis gets the placeholder 无.
        ShowHtmlUtils.showHtmlTextView(getContext(), peiwuQuestion.getStem() == null ? "" : peiwuQuestion.getStem(), mExerciseDetailFragmentTitle);
        // Only the first answer entry is used, here and in convert; the answer list must hold at
        // least one value or get(0) throws.
        mExerciseDetailFragmentTrueAnswer.setText(peiwuQuestion.getAnswer().get(0));
        ShowHtmlUtils.showHtmlTextView(getContext(), peiwuQuestion.getAnalysis() == null ? "无" : peiwuQuestion.getAnalysis(), mExerciseDetailAnswerKeysAnswer);

        // In review mode the panels are visible from the start; otherwise chooseAnswer shows them
        // on the first tap.
        if (isshowanswer) {
            mExerciseDetailFragmentAnswer.setVisibility(View.VISIBLE);
            mExerciseDetailAnswerKeys.setVisibility(View.VISIBLE);
        } else {
            mExerciseDetailFragmentAnswer.setVisibility(View.GONE);
            mExerciseDetailAnswerKeys.setVisibility(View.GONE);
        }
        // Options reach the adapter after the reveal flag is set, so the first bind knows whether
        // to wire taps.
        quickAdapter.addDataIntoRv(peiwuQuestion.getResponse_points());
    }

    /**
     * Must run before initData, which fills the views found here and feeds quickAdapter.
     */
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mExerciseDetailFragmentChoose.setLayoutManager(linearLayoutManager);
        mExerciseDetailFragmentChoose.setHasFixedSize(true);//优化，RV知道数据不会为变
        mExerciseDetailFragmentChoose.setNestedScrollingEnabled(false);

        // Each row's look is recomputed from selected, isshowanswer and the stored font size on
        // every bind, which is why chooseAnswer can update the whole list with one
        // notifyDataSetChanged.
        quickAdapter = new QuickAdapter<PeiwuQuestion.ResponsePointsBean>(responsePointsBeans) {
            // Badge width and height from the item layout, read before any resize.
            private int[] defaultBadgeSize;

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.choose_item;
            }

            @Override
            public void convert(MyViewHolder holder, PeiwuQuestion.ResponsePointsBean data, int position) {
                // A stored size of 0 means none was chosen. 18 and 16 enlarge the badge, and other
                // values restore the size first read from the layout.
                if (SPStaticUtils.getInt("font_size", 0) != 0) {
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

                // The picked row is judged against the first answer entry. With answer C, tapping
                // the row showing C paints ic_choosed and reports, while tapping A paints
                // ic_choosed_error.
                if (selected == position) {
                    if (data.getCheckbox().getVal().equals(peiwuQuestion.getAnswer().get(0))) {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed, null));
                        if (!isSend) {
                            // The callback runs during binding, not in the click handler, and
                            // doneTrueCallBack must be set by then.
                            doneTrueCallBack.callBack(peiwuQuestion.getId());
                            isSend = true;
                        }
                    } else {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed_error, null));
                    }
                } else {
                    // Unpicked rows are reset to the plain badge because holders are reused and
                    // would otherwise keep the colours of an earlier row.
                    holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#484848"));
                    holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choose, null));
                }


                holder.setText(R.id.choose_item_choose, data.getCheckbox().getVal());
                ShowHtmlUtils.showHtmlTextView(getContext(), data.getCheckbox().getText(), holder.getTextView(R.id.choose_item_title));

                // After a pick the correct row is painted too, so a wrong tap shows both its error
                // badge and the right option.
                if (isshowanswer) {
                    if (data.getCheckbox().getVal().equals(peiwuQuestion.getAnswer().get(0))) {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed, null));
                    }
                    // Listeners are removed from every row once the answer is shown, so only the
                    // first tap is accepted.
                    holder.getConvertView().setOnClickListener(null);
                    holder.getTextView(R.id.choose_item_title).setOnClickListener(null);
                } else {
                    // The lambda captures the bind-time position, which chooseAnswer stores in
                    // selected.
                    holder.getConvertView().setOnClickListener(view -> chooseAnswer(position));
                    holder.getTextView(R.id.choose_item_title).setOnClickListener(view -> chooseAnswer(position));
                }
            }
        };
        mExerciseDetailFragmentChoose.setAdapter(quickAdapter);

        TextView change_exercise_btn = mRootView.findViewById(R.id.change_exercise_btn);
        change_exercise_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The question id is held as a string; parseInt throws NumberFormatException
                // unless it is a plain decimal integer.
                bundle.putInt("id", Integer.parseInt(peiwuQuestion.getId()));
                ActivityUtils.startActivity(bundle, ChangeExerciseActivity.class);
            }
        });
    }

    /**
     * selected and the flag are set before notifyDataSetChanged so the rebind paints the verdict
     * and drops the listeners. The answer panels sit outside the list, so they are shown directly.
     */
    private void chooseAnswer(int i) {
        selected = i;
        isshowanswer = true;
        quickAdapter.notifyDataSetChanged();
        mExerciseDetailFragmentAnswer.setVisibility(View.VISIBLE);
        mExerciseDetailAnswerKeys.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps big, middle and small to 18, 16 and 14, stores the value for convert and resizes the
     * TextViews under mScrollView. Other tips change nothing but still rebind. This must be called
     * after initView, because quickAdapter is used without a check.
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
        // The rebind lets convert resize the badges and titles in the rows, including the badge
        // dimensions.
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
    public PeiwuQuestion getBean() {
        return peiwuQuestion;
    }

    /**
     * The listener must be set before a correct row is bound after a tap.
     */
    public void setDoneTrueListener(DoneTrueCallBack doneTrueCallBack) {
        this.doneTrueCallBack = doneTrueCallBack;
    }
}
