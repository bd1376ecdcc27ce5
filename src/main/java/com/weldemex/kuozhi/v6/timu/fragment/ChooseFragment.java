/*
 * Shows one single-choice or true/false question and lists its options in a RecyclerView. Tapping
 * an option marks it right or wrong, reveals the answer and analysis panels, and locks any further
 * choice. newInstance stores the question, the show-answer flag and a type label in the arguments.
 * initView finds the views and builds the adapter; initData then reads the arguments, fills the
 * texts and hands the options to the adapter. The adapter's convert reads the fragment fields
 * selected, isshowanswer and isSend on every bind, so chooseAnswer only changes those fields and
 * rebinds every row. A correct choice reports the question id once through DoneTrueCallBack.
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
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.SingleQuestion;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;

import java.util.ArrayList;

public class ChooseFragment extends BaseExerciseFragment {

    private LinearLayout mExerciseDetailAnswerKeys;
    private TextView mExerciseDetailAnswerKeysAnswer;
    private RecyclerView mExerciseDetailFragmentChoose;
    private TextView mExerciseDetailFragmentTimuType;
    private TextView mExerciseDetailFragmentTitle;
    /**
     * Backing list given to the adapter; its rows arrive later, in initData through addDataIntoRv.
     */
    private ArrayList<SingleQuestion.ResponsePointsBean> responsePointsBeans = new ArrayList<>();
    private QuickAdapter<SingleQuestion.ResponsePointsBean> quickAdapter;
    private LinearLayout mExerciseDetailFragmentAnswer;
    private ViewGroup mScrollView;
    private TextView mExerciseDetailFragmentTrueAnswer;
    // 102 means no option has been chosen yet
    private int selected = 102;
    private SingleQuestion singleQuestion;
    /**
     * Starts from the arguments and is set to true by chooseAnswer, which makes convert drop the
     * click listeners.
     */
    private boolean isshowanswer;
    private String isshowtype;
    private DoneTrueCallBack doneTrueCallBack;
    /**
     * Set after the first correct report, so a correct choice reports at most once per fragment
     * instance, however often the rows are rebound.
     */
    private boolean isSend=false;

    public ChooseFragment() {
    }

    public static ChooseFragment newInstance(SingleQuestion question, boolean isshowanswer, String isshowtype) {
        Bundle args = new Bundle();
        args.putSerializable("collect_type_bean", question);
        args.putBoolean("is_show_answer", isshowanswer);
        args.putString("is_show_type", isshowtype);
        ChooseFragment fragment = new ChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.choose_question_layout;
    }

    @Override
    protected void initData() {
        // The selected==102 guard means the arguments are read only while nothing has been chosen,
        // so a later call cannot put back the argument's isshowanswer and undo the state that
        // chooseAnswer set.
        if(getArguments() != null&&selected==102){
            singleQuestion = (SingleQuestion) getArguments().getSerializable("collect_type_bean");
            isshowanswer = getArguments().getBoolean("is_show_answer");
            isshowtype = getArguments().getString("is_show_type");
        }
        // Only these two labels set the heading; a null or unknown label leaves the layout's own
        // text.
        if (isshowtype != null) {
            if ("单选题".equals(isshowtype)) {
                mExerciseDetailFragmentTimuType.setText("单项选择题");
            } else if ("判断题".equals(isshowtype)) {
                mExerciseDetailFragmentTimuType.setText("判断题");
            }
        }

        ShowHtmlUtils.showHtmlTextView(getContext(), singleQuestion.getStem() == null ? "" : singleQuestion.getStem(), mExerciseDetailFragmentTitle);
        // The first answer entry is shown as plain text, unlike the stem and analysis; an empty
        // answer list shows nothing.
        mExerciseDetailFragmentTrueAnswer.setText(singleQuestion.getAnswer().isEmpty() ? "" : singleQuestion.getAnswer().get(0));

        ShowHtmlUtils.showHtmlTextView(getContext(),singleQuestion.getAnalysis() == null ? "无" : singleQuestion.getAnalysis(), mExerciseDetailAnswerKeysAnswer);


        if (isshowanswer) {
            mExerciseDetailFragmentAnswer.setVisibility(View.VISIBLE);
            mExerciseDetailAnswerKeys.setVisibility(View.VISIBLE);
        } else {
            mExerciseDetailFragmentAnswer.setVisibility(View.GONE);
            mExerciseDetailAnswerKeys.setVisibility(View.GONE);
        }
        // Rows bind against singleQuestion, so the options are handed over only after it has been
        // set above.
        quickAdapter.addDataIntoRv(singleQuestion.getResponse_points());
    }
    @Override
    protected void initView(View mRootView) {
        mScrollView = mRootView.findViewById(R.id.scrollView);
        mExerciseDetailFragmentChoose = mRootView.findViewById(R.id.exercise_detail_fragment_choose);
        mExerciseDetailFragmentTitle = mRootView.findViewById(R.id.exercise_detail_fragment_title);
        mExerciseDetailFragmentTimuType = mRootView.findViewById(R.id.exercise_detail_fragment_timu_type);
        mExerciseDetailFragmentTrueAnswer = mRootView.findViewById(R.id.exercise_detail_fragment_true_answer);
        mExerciseDetailAnswerKeysAnswer = mRootView.findViewById(R.id.exercise_detail_answer_keys_answer);
        mExerciseDetailFragmentAnswer = mRootView.findViewById(R.id.exercise_detail_fragment_answer);
        mExerciseDetailAnswerKeys = mRootView.findViewById(R.id.exercise_detail_answer_keys);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mExerciseDetailFragmentChoose.setLayoutManager(manager);
        // setHasFixedSize tells the list that content changes do not alter its own size. With
        // nested scrolling off, it moves with the enclosing scroll view instead of scrolling
        // separately.
        mExerciseDetailFragmentChoose.setHasFixedSize(true);
        mExerciseDetailFragmentChoose.setNestedScrollingEnabled(false);

        // The anonymous adapter reads fragment fields at bind time, so each notifyDataSetChanged
        // repaints every row from the current selection and answer state.
        quickAdapter = new QuickAdapter<SingleQuestion.ResponsePointsBean>(responsePointsBeans) {
            // Badge width and height from the item layout, read before any resize.
            private int[] defaultBadgeSize;

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.choose_item;
            }

            @Override
            public void convert(MyViewHolder holder, SingleQuestion.ResponsePointsBean data, final int position) {
                // A value of 0 means no size has been saved, so rows keep the layout sizes. Only
                // 18 and 16 resize the option badge; 14 gives it back its layout size.
                if (SPStaticUtils.getInt("font_size", 0)!=0) {
                    // Text size is in sp. For 18 the badge becomes dp_30 square and for 16 dp_25,
                    // both converted to pixels by getDimension.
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
                // Colours the chosen row: the ic_choosed background if its value equals the first
                // answer entry, otherwise the error background. Any other row gets the plain
                // background.
                if (selected == position) {
                    if (!singleQuestion.getAnswer().isEmpty() && data.getRadio().getVal().equals(singleQuestion.getAnswer().get(0))){
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed, null));
                        // doneTrueCallBack must be set through setDoneTrueListener before a
                        // correct option is chosen, because it is called here without a null
                        // check.
                        if (!isSend){
                            doneTrueCallBack.callBack(singleQuestion.getId());
                            isSend=true;
                        }
                    } else {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed_error, null));
                    }
                } else {
                    holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#484848"));
                    holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choose, null));
                }
                // The badge shows the option's value, and the compare above uses that same value
                // against the answer.
                holder.setText(R.id.choose_item_choose, data.getRadio().getVal());

                ShowHtmlUtils.showHtmlTextView(ChooseFragment.this.getContext(), data.getRadio().getText(), holder.getTextView(R.id.choose_item_title));

                // Example: options A, B and C with answer B, and the user taps C. chooseAnswer
                // sets selected to 2 and isshowanswer to true. On rebind, row C gets the error
                // background, and row B turns green through this branch. No callback fires,
                // because only a chosen correct row reports. The click listeners are also cleared,
                // so no second choice is possible.
                if (isshowanswer) {
                    holder.getConvertView().setOnClickListener(null);
                    holder.getTextView(R.id.choose_item_title).setOnClickListener(null);
                    if (!singleQuestion.getAnswer().isEmpty() && data.getRadio().getVal().equals(singleQuestion.getAnswer().get(0))) {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_choosed, null));
                    }
                } else {
                    // Both the whole row and its title take clicks; the title is a TextView that
                    // may hold HTML and can catch taps itself.
                    holder.getConvertView().setOnClickListener(view -> {
                        chooseAnswer(position);
                    });
                    holder.getTextView(R.id.choose_item_title).setOnClickListener(view -> {
                        chooseAnswer(position);
                    });
                }
            }
        };
        mExerciseDetailFragmentChoose.setAdapter(quickAdapter);
        mRootView.findViewById(R.id.change_exercise_btn).setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putInt("id",Integer.parseInt(singleQuestion.getId()));
            ActivityUtils.startActivity(bundle, ChangeExerciseActivity.class);
        });
    }

    /**
     * The fields are set before notifyDataSetChanged so that convert sees the new selection and
     * the locked state when it rebinds.
     */
    private void chooseAnswer(int position) {
        selected = position;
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
     * Same size map as elsewhere: "small" 14, "middle" 16, "big" 18 sp, saved under "font_size".
     * The final notifyDataSetChanged makes convert also resize the option badges, which the tree
     * walk alone does not do; it runs even for an unknown string.
     */
    public void setTextSize(String textSizeTip) {
        switch (textSizeTip) {
            case "small":
                SPStaticUtils.put("font_size", 14);
                getTextView(mScrollView, 14);
                break;
            case "middle":
                SPStaticUtils.put("font_size", 16);
                getTextView(mScrollView, 16);

                break;
            case "big":
                SPStaticUtils.put("font_size", 18);
                getTextView(mScrollView, 18);
                break;
        }
        quickAdapter.notifyDataSetChanged();
    }
    /**
     * Recursive depth-first walk setting every TextView's size. The RecyclerView is itself a
     * ViewGroup, so its rows on screen are resized here too before the rebind.
     */
    private void getTextView(ViewGroup ll, int text_size) {
        if (ll==null){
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
     * Returns the question read in initData, or null before it has run.
     */
    public SingleQuestion getBean() {
        return singleQuestion;
    }

    public void setDoneTrueListener(DoneTrueCallBack doneTrueCallBack) {
        this.doneTrueCallBack = doneTrueCallBack;
    }
}
