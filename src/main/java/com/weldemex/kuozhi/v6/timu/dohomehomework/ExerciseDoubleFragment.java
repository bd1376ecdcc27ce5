/*
 * Shows one question whose answer may be several options and records the options the learner taps.
 * newInstance packs the question, the learner's saved answer and a review flag into the arguments.
 * initData unpacks them, fills in the stem, key and analysis, and then passes the options to the
 * adapter built in initView, so initView must run first. The adapter's convert either colours each
 * option against the key in review mode, or marks saved picks and routes taps to chooseAnswer.
 * chooseAnswer edits the shared answerBean and reports additions through the registered
 * ToActivityListener.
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
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.DoubleBean;
import com.weldemex.kuozhi.v6.timu.fragment.BaseExerciseFragment;
import com.weldemex.kuozhi.v6.timu.interfaca.ToActivityListener;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseDoubleFragment extends BaseExerciseFragment<ExerceseDetailContract.Presenter> {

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

    private QuickAdapter<DoubleBean.QuestionsBean.ResponsePointsBean> quickAdapter;
    /**
     * Backing list handed to the adapter; it starts empty and the options arrive through
     * addDataIntoRv at the end of initData.
     */
    private final ArrayList<DoubleBean.QuestionsBean.ResponsePointsBean> responsePointsBeans = new ArrayList<>();
    private DoubleBean doubleBean;
    /**
     * The learner's picks; chooseAnswer mutates this object in place and passes it to the
     * listener, and convert reads it back on every bind.
     */
    private AnswerBean answerBean;
    private ToActivityListener toActivityListener;
    /**
     * Review mode: when true, options are coloured against the key and no tap listeners are
     * attached, so the question is read-only.
     */
    private boolean isshowanswer;
    /**
     * Root of the recursive text-size walk in setTextSize.
     */
    private ViewGroup scrollView;


    /**
     * Callers should build the fragment here, because initData reads these three keys and
     * dereferences doubleBean without a null check.
     */
    public static ExerciseDoubleFragment newInstance(DoubleBean content, AnswerBean answerBean,
                                                     boolean isshowanswer) {

        Bundle arguments = new Bundle();
        arguments.putSerializable("exercise_sections", content);
        arguments.putParcelable("answer_bean", answerBean);
        arguments.putBoolean("answer_show", isshowanswer);
        ExerciseDoubleFragment exerciseDoubleFragment = new ExerciseDoubleFragment();
        exerciseDoubleFragment.setArguments(arguments);
        return exerciseDoubleFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.exercise_detail_double;
    }

    @Override
    protected void initView(View mRootView) {
        scrollView = mRootView.findViewById(R.id.scrollview);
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mExerciseDetailFragmentChoose.setLayoutManager(layoutManager);
        mExerciseDetailFragmentChoose.setHasFixedSize(true);
        // Stops the list from taking nested scroll gestures itself, so the enclosing scrollview
        // container scrolls it together with the stem and answer panels.
        mExerciseDetailFragmentChoose.setNestedScrollingEnabled(false);
        quickAdapter = new QuickAdapter<DoubleBean.QuestionsBean.ResponsePointsBean>(responsePointsBeans) {
            // Badge width and height from the item layout, read before any resize.
            private int[] defaultBadgeSize;

            @Override
            public void convert(MyViewHolder holder, DoubleBean.QuestionsBean.ResponsePointsBean data, int pos) {
                // A stored font_size of 0 is the default and means no override. Only 18 and 16
                // resize the option badge, to dp_30 and dp_25. For 14, the badge gets back its
                // layout size.
                if (SPStaticUtils.getInt("font_size", 0) != 0) {
                    //重新设置字体大小
                    holder.getTextView(R.id.choose_item_choose)
                            .setTextSize(SPStaticUtils.getInt("font_size"));
                    // The holder's own LayoutParams object is changed in place and then set back
                    // on the view so that the new size takes effect.
                    ViewGroup.LayoutParams layoutParams = holder.getTextView(R.id.choose_item_choose)
                            .getLayoutParams();
                    // The sizes are captured once, from the first row bound while an override is
                    // active, and are shared by every row after that.
                    if (defaultBadgeSize == null) {
                        defaultBadgeSize = new int[]{layoutParams.width, layoutParams.height};
                    }
                    if (SPStaticUtils.getInt("font_size") == 18) {
                        layoutParams.height = (int) getResources()
                                .getDimension(R.dimen.dp_30);
                        layoutParams.width = (int) getResources()
                                .getDimension(R.dimen.dp_30);
                    } else if (SPStaticUtils.getInt("font_size") == 16) {
                        layoutParams.height = (int) getResources()
                                .getDimension(R.dimen.dp_25);
                        layoutParams.width = (int) getResources()
                                .getDimension(R.dimen.dp_25);
                    } else {
                        // Any other nonzero size (14 is the only other value setTextSize stores)
                        // restores the captured layout size, undoing an earlier 18 or 16 resize on
                        // a recycled row.
                        layoutParams.width = defaultBadgeSize[0];
                        layoutParams.height = defaultBadgeSize[1];
                    }
                    holder.getTextView(R.id.choose_item_choose)
                            .setLayoutParams(layoutParams);
                    holder.getTextView(R.id.choose_item_title)
                            .setTextSize(SPStaticUtils.getInt("font_size"));
                }
                // The option label goes in the badge, and the option text is rendered as HTML into
                // the title.
                holder.setText(R.id.choose_item_choose, data.getCheckbox().getVal());
                ShowHtmlUtils.showHtmlTextView(getContext(), data.getCheckbox().getText(), holder.getTextView(R.id.choose_item_title));
                if (isshowanswer) {//显示正确答案
                    // With no recorded response, the badge keeps whatever drawable it already has;
                    // initData shows the text from answerBean instead.
                    if (doubleBean.getQuestion_responses() == null) {//不需要向下继续执行
                        return;
                    }
                    // The key is checked first. For key [A, C] and response [A, B], A and C get
                    // ic_choosed, B gets ic_choosed_error and D stays plain.
                    if (doubleBean.getQuestions().get(0).getAnswer().contains(data.getCheckbox().getVal())) {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.ic_choosed, null));
                    } else if (doubleBean.getQuestion_responses().get(0).getResponse().contains(data.getCheckbox().getVal())) {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.ic_choosed_error, null));
                    } else {
                        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#484848"));
                        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.ic_choose, null));
                    }
                    // Returning here skips the click listeners below, which is what makes review
                    // mode read-only.
                    return;
                }
                // Holders are recycled, so the badge is reset to the unselected style before saved
                // picks are marked. Without this, a row could keep another row's selection.
                holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#484848"));
                holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_choose, null));
                // is_do true is taken to mean your_answer is non-null, since it is iterated
                // without a check; chooseAnswer keeps this by setting is_do only together with a
                // list.
                if (answerBean.isIs_do()) {//之前答过这个题目
                    for (AnswerBean.CheckboxBean checkboxBean : answerBean.getYour_answer()) {
                        if (checkboxBean.getVal().equals(data.getCheckbox().getVal())) {
                            holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
                            holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.ic_choosed, null));
                        }
                    }
                }
                // The title gets its own listener as well, so a tap on the option text also
                // toggles the pick.
                holder.getConvertView().setOnClickListener((v) -> chooseAnswer(holder, data));
                holder.getTextView(R.id.choose_item_title).setOnClickListener(v -> chooseAnswer(holder, data));
                // Joins the picks: one pick gives "A", while [A, B] gives "A、B、", because the
                // separator follows every value once there is more than one.
                if (answerBean.getYour_answer() != null) {
                    StringBuilder builder = new StringBuilder();
                    for (AnswerBean.CheckboxBean bean : answerBean.getYour_answer()) {
                        if (answerBean.getYour_answer().size() == 1) {
                            builder.append(bean.getVal());
                            break;
                        }
                        builder.append(bean.getVal());
                        builder.append("、");
                    }
                    // This label is refreshed only when a row is bound, so it shows the picks as
                    // they stood at the last bind.
                    mExerciseDetailFragmentYourAnswer.setText(builder.toString());
                }
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.choose_item;
            }
        };
        mExerciseDetailFragmentChoose.setAdapter(quickAdapter);
        mExerciseDetailFragmentTimuType.setText("多项选择题");
        mRootView.findViewById(R.id.change_exercise_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the change screen only when the bean holds exactly one question.
                // Integer.parseInt throws NumberFormatException if that id is not a decimal
                // integer.
                if (doubleBean.getQuestions().size() == 1) {
                    bundle.putInt("id", Integer.parseInt(doubleBean.getQuestions().get(0).getId()));
                    ActivityUtils.startActivity(bundle, ChangeExerciseActivity.class);
                }
            }
        });
    }

    /**
     * Toggles one option. A saved pick is removed and unstyled, while a new pick is styled and
     * appended (or starts the list). The listener hears only about additions, because the removal
     * and duplicate paths return before the call.
     */
    private void chooseAnswer(QuickAdapter.MyViewHolder holder, DoubleBean.QuestionsBean.ResponsePointsBean data) {
        if (answerBean.isIs_do()) {//之前答过这个题目
            for (AnswerBean.CheckboxBean checkboxBean : answerBean.getYour_answer()) {
                if (checkboxBean.getVal().equals(data.getCheckbox().getVal())) {
                    holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#484848"));
                    holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.ic_choose, null));
                    // Removing inside the for-each loop is allowed only because the method returns
                    // at once; carrying on with the loop would throw
                    // ConcurrentModificationException.
                    answerBean.getYour_answer().remove(checkboxBean);
                    // Clearing the last pick sets is_do to false but leaves an empty list rather
                    // than null, so the your_answer null checks elsewhere still pass.
                    if (answerBean.getYour_answer().isEmpty()) {
                        answerBean.setIs_do(false);
                    }
                    return;
                }
            }
        }
        holder.getTextView(R.id.choose_item_choose).setTextColor(Color.parseColor("#FFFFFF"));
        holder.getTextView(R.id.choose_item_choose).setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.ic_choosed, null));
        answerBean.setIs_do(true);
        if (answerBean.getYour_answer() == null) {
            List<AnswerBean.CheckboxBean> checkbox = new ArrayList<>();
            checkbox.add(new AnswerBean.CheckboxBean(data.getCheckbox().getVal(),
                    data.getCheckbox().getText()));
            answerBean.setYour_answer(checkbox);
        } else {
            // A value that is already present is not added twice, and the listener is not called.
            for (AnswerBean.CheckboxBean checkboxBean : answerBean.getYour_answer()) {
                if (checkboxBean.getVal().equals(data.getCheckbox().getVal())) {
                    return;
                }
            }
            AnswerBean.CheckboxBean checkboxBean = new AnswerBean.CheckboxBean(data.getCheckbox().getVal(),
                    data.getCheckbox().getText());
            answerBean.getYour_answer().add(checkboxBean);
        }
        if (toActivityListener != null) {
            toActivityListener.toActivity("your_answer", answerBean);
        }
    }

    @Override
    public void initData() {
        // Without arguments the fields stay unset, and doubleBean is then dereferenced below.
        if (getArguments() != null) {
            doubleBean = (DoubleBean) getArguments().getSerializable("exercise_sections");
            answerBean = getArguments().getParcelable("answer_bean");
            isshowanswer = getArguments().getBoolean("answer_show");
        }
        if (isshowanswer) {
            mExerciseDetailFragmentAnswer.setVisibility(View.VISIBLE);
            mExerciseDetailAnswerKeys.setVisibility(View.VISIBLE);
            // Without a recorded response, "your answer" comes from the learner's local picks,
            // joined the same way as in convert.
            if (doubleBean.getQuestion_responses() == null) {
                if (answerBean.getYour_answer() != null) {
                    StringBuilder builder = new StringBuilder();
                    for (AnswerBean.CheckboxBean bean : answerBean.getYour_answer()) {
                        if (answerBean.getYour_answer().size() == 1) {
                            builder.append(bean.getVal());
                            break;
                        }
                        builder.append(bean.getVal());
                        builder.append("、");
                    }
                    mExerciseDetailFragmentYourAnswer.setText(builder.toString());
                } else {
                    mExerciseDetailFragmentYourAnswer.setText("");
                }
            } else {
                // Every response value is followed by the separator, so [A, B] shows as "A、B、".
                StringBuilder builder = new StringBuilder();
                for (String answer : doubleBean.getQuestion_responses().get(0).getResponse()) {
                    builder.append(answer);
                    builder.append("、");
                }
                mExerciseDetailFragmentYourAnswer.setText(builder.toString());
            }
        } else {
            mExerciseDetailFragmentAnswer.setVisibility(View.GONE);
            mExerciseDetailAnswerKeys.setVisibility(View.GONE);
        }

        ShowHtmlUtils.showHtmlTextView(getContext(), doubleBean.getQuestions()
                .get(0).getStem(), mExerciseDetailFragmentTitle);
        StringBuilder builder = new StringBuilder();
        // The key is joined the same way as the response, with a separator after each value.
        for (String s : doubleBean.getQuestions().get(0).getAnswer()) {
            builder.append(s);
            builder.append("、");
        }
        mExerciseDetailFragmentTrueAnswer.setText(builder);
        // A null analysis is replaced by fixed placeholder text, so the panel is never blank.
        ShowHtmlUtils.showHtmlTextView(getContext(), doubleBean.getQuestions().get(0).getAnalysis() == null ?
                "无" : doubleBean.getQuestions().get(0).getAnalysis(), mExerciseDetailAnswerKeysAnswer);
        // Runs last because convert reads doubleBean, answerBean and isshowanswer, all of which
        // are set above.
        quickAdapter.addDataIntoRv(doubleBean.getQuestions().get(0).getResponse_points());
    }

    /**
     * Returns null until initData has read the arguments.
     */
    public DoubleBean getBean() {
        return doubleBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Registers the receiver for "your_answer" updates from chooseAnswer; with none registered,
     * picks are still stored in answerBean.
     */
    public void toYourAnswer(ToActivityListener toActivityListener) {
        this.toActivityListener = toActivityListener;
    }

    // 设置字体大小
    public void setTextSize(String textSize) {
        // Any other string stores nothing and resizes nothing, but the adapter is still notified
        // below.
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
        // Rebinding makes convert apply the stored size to the option badges, which the tree walk
        // does not resize.
        quickAdapter.notifyDataSetChanged();
    }

    /**
     * 为当前视图下所有的TextView设置字体大小
     */
    private void getTextView(ViewGroup root, int textSize) {
        // 如果当前视图为Null， 那么不执行后面的操作
        if (root == null) return;
        // 获取当前ViewGroup中视图的个数
        int count = root.getChildCount();
        // Depth-first walk: every TextView descendant (TextView subclasses included) gets the size
        // in sp, and a TextView is never searched for children, since it is not a ViewGroup.
        for (int i = 0; i < count; i++) {
            // 通过下标获取所有的子视图
            View childView = root.getChildAt(i);
            // 判断是否是TextView，如果是，设置字体大小
            if (childView instanceof TextView) {
                ((TextView) childView).setTextSize(textSize);
            }
            // 判断是否属于ViewGroup了，如果有子视图，那么递归查找
            else if (childView instanceof ViewGroup) {
                getTextView((ViewGroup) childView, textSize);
            }
        }
    }
}
