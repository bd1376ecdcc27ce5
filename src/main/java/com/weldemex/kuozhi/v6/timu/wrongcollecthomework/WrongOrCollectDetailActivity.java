/*
 * Shows the questions of one type from the user's wrong-question or collected-question list, one
 * question per swipe page, and lets the user collect or uncollect a question, resize text or open
 * a calculator. onCreate reads the launch extras, and initData asks the presenter for questions.
 * The presenter answers through getWrongOrCollectHomeWorkDetailSuccess, which turns the "data"
 * array into one fragment per question and hands the shared fragment list to the nested adapter.
 * In wrong-question mode, further pages of LIMIT items are requested as the user swipes forward,
 * and fragments report correct answers through doneTrueCallBack. Leaving through callBackActivity
 * either asks the presenter to remove the correctly answered ids or returns straight to
 * WrongOrCollectHomeworkActivity.
 */
package com.weldemex.kuozhi.v6.timu.wrongcollecthomework;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.ExerciseTypeBean;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.CaseQuestion;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.DoubleQuestion;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.PeiwuQuestion;
import com.weldemex.kuozhi.v6.timu.dohomehomework.bean.SingleQuestion;
import com.weldemex.kuozhi.v6.timu.fragment.CaseFragment;
import com.weldemex.kuozhi.v6.timu.fragment.ChooseFragment;
import com.weldemex.kuozhi.v6.timu.fragment.DoneTrueCallBack;
import com.weldemex.kuozhi.v6.timu.fragment.DoubleFragment;
import com.weldemex.kuozhi.v6.timu.fragment.PeiwuFragment;
import com.hyphenate.easeim.view.PushDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WrongOrCollectDetailActivity extends BaseActivity<WrongOrCollectHomeworkContract.Presenter> implements
        WrongOrCollectHomeworkContract.DetailView {

    private TextView mExerciseDetailTopTitle;
    private TextView mExerciseDetailAll;
    private TextView mExerciseDetailDone;
    private ProgressBar mExerciseDetailProgress;
    private ViewPager2 mExerciseDetailViewpager;
    private LinearLayout mExerciseDetailMore;
    private RadioGroup mRadioGroup;
    private TextView mCollect;
    private TextView mShare;
    private RadioButton mChooseFontSamll;
    private RadioButton mChooseFontMiddle;
    private RadioButton mChooseFontBig;
    private ESIconView mIbBack;
    private LinearLayout mIbRight;
    /**
     * Whether the font panel is showing; the right header button toggles it, and a press outside
     * the panel in dispatchTouchEvent closes it.
     */
    private boolean isShowMore = false;
    /**
     * Fragments for every loaded question in display order. After addDataToViewPager the adapter
     * holds this same list object, so adding or removing here changes what the pager shows once it
     * is notified.
     */
    private List<Fragment> exerciseDetailFragmentList = new ArrayList<>();
    private ExerciseTypeBean exerciseTypeBean;
    private boolean isShowAnswer;
    private ExerciseDetailAdapter exerciseDetailAdapter;
    /**
     * Launch mode from the "is_from" extra; 3 and 5 select the wrong-question and collection
     * behaviour throughout, and any other value sends no request.
     */
    private int isFrom;
    private static final int LIMIT = 10;
    /**
     * Index of the last wrong-question page requested; the offset sent is count * LIMIT, so 0
     * gives offset 0 and 1 gives offset 10.
     */
    private int count = 0;
    private String exerciseId;
    private LoadDialog loadDialog;
    /**
     * True until the first hideLoading, so only the first request shows the loading dialog.
     */
    private boolean isFirstLoad=true;
    /**
     * Ids of questions answered correctly in wrong-question mode, without duplicates. It stays
     * null until the first correct answer, and callBackActivity treats null as nothing to remove.
     */
    private ArrayList<String> doneTrueList;
    private TextView mExerciseDetailCalculator;
    /**
     * Zero-based index of the last page worth requesting, computed in initData from the total
     * count.
     */
    private int pageNum;

    /**
     * Extras are read before initView and initData because initData uses the type bean, the mode
     * and the exercise id to build its request and the title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wrong_collect_detail_layout);

        exerciseTypeBean = (ExerciseTypeBean) getIntent().getSerializableExtra("type_exercise");
        isShowAnswer = getIntent().getBooleanExtra("is_show_answer", false);
        isFrom = getIntent().getIntExtra("is_from", 0);
        exerciseId = getIntent().getStringExtra("exercise_id");
        initView();
        initData();
        setOnClick();
    }

    /**
     * Looks up the views and starts the counter at "1" and the progress at 1, so the first
     * question shows as current before any page-selection callback arrives.
     */
    private void initView() {
        loadDialog = LoadDialog.create(this);
        mIbBack = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbRight = findViewById(com.weldemex.selrivel.R.id.ib_right);
        mExerciseDetailCalculator = findViewById(R.id.exercise_detail_calculator);
        mExerciseDetailProgress = (ProgressBar) findViewById(R.id.exercise_detail_progress);
        mExerciseDetailProgress.setProgress(1);
        mExerciseDetailDone = (TextView) findViewById(R.id.exercise_detail_done);
        mExerciseDetailDone.setText("1");
        mExerciseDetailViewpager = (ViewPager2) findViewById(R.id.exercise_detail_viewpager);
        mExerciseDetailMore = (LinearLayout) findViewById(R.id.exercise_detail_more);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mCollect = findViewById(R.id.collect);
        mShare = findViewById(R.id.share);
        mChooseFontSamll = (RadioButton) findViewById(R.id.choose_font_samll);
        mChooseFontMiddle = (RadioButton) findViewById(R.id.choose_font_middle);
        mChooseFontBig = (RadioButton) findViewById(R.id.choose_font_big);
        mExerciseDetailTopTitle = findViewById(R.id.exercise_detail_top_title);
        mExerciseDetailAll = findViewById(R.id.exercise_detail_all);
    }

    /**
     * Creates the presenter, issues the first request for the current mode, sets the title from
     * the question type, and sizes the counter and progress bar from the bean's total count.
     */
    private void initData() {
        mPresenter = new WrongOrCollectHomeworkPrenster(this);
        // 5: opened from the collection list, 3: opened from the wrong-question list
        if (isFrom == 5) {
            mCollect.setText("取消收藏");
            HashMap<String, String> map = new HashMap<>(1);
            map.put("type", exerciseTypeBean.getType());
            mPresenter.getCollectHomeWorkDetail(exerciseId, map);
        } else if (isFrom == 3) {
            HashMap<String, String> map = new HashMap<>(3);
            map.put("type", exerciseTypeBean.getType());
            map.put("offset", String.valueOf(count));
            map.put("limit", String.valueOf(LIMIT));
            mPresenter.getWrongHomeWorkDetail(exerciseId, map);
        }

        // Types not listed here leave the title unchanged.
        switch (exerciseTypeBean.getType()) {
            case "single_choice":
                mExerciseDetailTopTitle.setText("单项选择题");
                break;
            case "determine":
                mExerciseDetailTopTitle.setText("判断题");
                break;
            case "choice":
                mExerciseDetailTopTitle.setText("多项选择题");
                break;
            case "rich_text":
                mExerciseDetailTopTitle.setText("材料题");
                break;
            case "true_false":
                mExerciseDetailTopTitle.setText("判断题");
                break;
            case "uncertain_choice":
                mExerciseDetailTopTitle.setText("配伍选择题");
                break;
        }
        // getCounts is parsed as an int here and twice below; a non-numeric value throws
        // NumberFormatException.
        mExerciseDetailAll.setText(String.format("/%s", exerciseTypeBean.getCounts()));
        mExerciseDetailProgress.setMax(Integer.parseInt(exerciseTypeBean.getCounts()));
        exerciseDetailAdapter = new ExerciseDetailAdapter(this);
        mExerciseDetailViewpager.setAdapter(exerciseDetailAdapter);
        mExerciseDetailViewpager.setCurrentItem(0);
        // Example: 25 questions give 25 / 10 = 2, and 30 questions give 30 / 10 - 1 = 2, since
        // both need pages 0 to 2.
        if (Integer.parseInt(exerciseTypeBean.getCounts()) % LIMIT != 0) {
            pageNum = Integer.parseInt(exerciseTypeBean.getCounts()) / LIMIT;
        } else {
            pageNum = Integer.parseInt(exerciseTypeBean.getCounts()) / LIMIT - 1;
        }
    }

    /**
     * Wires the header buttons, page tracking, the font panel and the collect button.
     */
    private void setOnClick() {
        mIbBack.setOnClickListener(view ->
                callBackActivity()

        );
        mExerciseDetailCalculator.setOnClickListener(view -> {
            openJs();
        });

        // position holds the page most recently reported by onPageScrolled, and oldPositon copies
        // it when a drag starts. Comparing the two when scrolling settles tells a forward swipe
        // from a backward one.
        mExerciseDetailViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            private int position;
            private int oldPositon;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                this.position = position;
            }

            @Override
            public void onPageSelected(int position) {
                mExerciseDetailDone.setText(String.valueOf(position + 1));
                mExerciseDetailProgress.setProgress(position + 1);
                // A stored size of 14, 16 or 18 is applied again to the newly selected page; a
                // missing value (read as 0) or any other value leaves the page as it is.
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
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                if (mExerciseDetailViewpager.getAdapter() == null) {
                    return;
                }

                // In ViewPager2's scroll-state constants, 1 is dragging and 0 is idle.
                if (state == 1) {
                    oldPositon = position;
                }

                if (state == 0) {
                    // load the next page of wrong questions when swiping forward onto the last item of a page
                    if (position > oldPositon) {
                        // Example: with count 0, settling forward on position 9 gives (9 + 1) % 10
                        // == 0, so count becomes 1 and the request asks for offset 10. Landing on
                        // position 19 later asks for offset 20. The success callback appends the
                        // new questions to those already loaded.
                        if (isFrom == 3 && (this.position + 1) % LIMIT == 0) {
                            if (count <= pageNum) {
                                HashMap<String, String> map = new HashMap<>(3);
                                map.put("type", exerciseTypeBean.getType());
                                map.put("offset", String.valueOf(++count * LIMIT));
                                map.put("limit", String.valueOf(LIMIT));
                                mPresenter.getWrongHomeWorkDetail(exerciseId, map);
                            }
                        }
                    }

                }

            }
        });

        // Opening the panel checks the radio button that matches the stored size, or the small one
        // when no size is stored. Checking a button fires the group listener below, which resizes
        // the current page.
        mIbRight.setOnClickListener(view -> {
            if (!isShowMore) {
                mExerciseDetailMore.setVisibility(View.VISIBLE);
                if (SPStaticUtils.contains("font_size")) {
                    switch (SPStaticUtils.getInt("font_size")) {
                        case 14:
                            mChooseFontSamll.setChecked(true);
                            break;
                        case 16:
                            mChooseFontMiddle.setChecked(true);
                            break;
                        case 18:
                            mChooseFontBig.setChecked(true);
                            break;
                    }
                } else {
                    mChooseFontSamll.setChecked(true);
                }
            } else {
                mExerciseDetailMore.setVisibility(View.GONE);
            }
            isShowMore = !isShowMore;
        });
        mRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.choose_font_samll) {
                changeTextSize("small");
            } else if (i == R.id.choose_font_middle) {
                changeTextSize("middle");
            } else if (i == R.id.choose_font_big) {
                changeTextSize("big");
            }

        });
        // Reads the question id and assessment id from whichever fragment type is current. In
        // collection mode it cancels the collection, and in wrong-question mode it adds one;
        // results arrive in the matching success or failed callback. With no loaded fragments it
        // returns at once.
        mCollect.setOnClickListener(view -> {
            if (exerciseDetailFragmentList.isEmpty()) {
                return;
            }
            Fragment fragment = exerciseDetailFragmentList.get(mExerciseDetailViewpager.getCurrentItem());
            String questionId = "";
            String targetId = "";
            if (fragment instanceof ChooseFragment) {
                questionId = ((ChooseFragment) fragment).getBean().getId();
                targetId = ((ChooseFragment) fragment).getBean().getAssessmentId();
            } else if (fragment instanceof DoubleFragment) {
                questionId = ((DoubleFragment) fragment).getBean().getId();
                targetId = ((DoubleFragment) fragment).getBean().getAssessmentId();
            } else if (fragment instanceof CaseFragment) {
                questionId = ((CaseFragment) fragment).getBean().getId();
                targetId = ((CaseFragment) fragment).getBean().getAssessmentId();
            } else if (fragment instanceof PeiwuFragment) {
                questionId = ((PeiwuFragment) fragment).getBean().getId();
                targetId = ((PeiwuFragment) fragment).getBean().getAssessmentId();
            }
            if (isFrom == 5) {
                HashMap<String, String> params = new HashMap<>(3);
                params.put("question_id", questionId);
                params.put("target_id", targetId);
                params.put("target_type", "assessment");
                mPresenter.cancellCollectExercise(params);
            } else if (isFrom == 3) {
                mPresenter.collectExercise(questionId, targetId, "assessment");
            }

        });
    }

    /**
     * 调节字体大小
     *
     * @param tip
     */
    private void changeTextSize(String tip) {
        // Only the current page changes, and only for the choose, double and case fragment types;
        // a PeiwuFragment page is left as is. Before the first questions arrive, nothing happens.
        if (exerciseDetailAdapter.getItemCount() == 0) {
            return;
        }
        Fragment item = exerciseDetailAdapter.getItem(mExerciseDetailViewpager.getCurrentItem());
        if (item instanceof ChooseFragment) {
            ((ChooseFragment) item).setTextSize(tip);
        } else if (item instanceof DoubleFragment) {
            ((DoubleFragment) item).setTextSize(tip);
        } else if (item instanceof CaseFragment) {
            ((CaseFragment) item).setTextSize(tip);
        }

    }

    /**
     * Launches the package found by getAllApps, and shows a toast when none matches or the package
     * has no launch intent.
     */
    public void openJs() {
        PackageInfo packageInfo = getAllApps(this, "Calculator", "calculator");
        if (packageInfo != null) {
            Intent jsIntent = getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
            if (jsIntent != null) {
                startActivity(jsIntent);
            } else {
                Toast.makeText(this, "未找到计算器应用！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "未找到计算器应用！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans installed packages in the order the package manager returns them and returns the first
     * whose package name contains either substring, matched case-sensitively, or null when none
     * does.
     */
    public PackageInfo getAllApps(Context context, String targetName, String targetCName) {
        PackageInfo packageInfo = null;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo chePackageInfo = packageInfos.get(i);
            if (chePackageInfo.packageName.contains(targetName) || chePackageInfo.packageName.contains(targetCName)) {
                packageInfo = chePackageInfo;
                break;
            }

        }
        return packageInfo;
    }

    /**
     * Only the first request shows the dialog; later page loads in wrong-question mode run without
     * it.
     */
    @Override
    public void showLoading() {
        if (isFirstLoad) {
            loadDialog.show();
        }
    }

    /**
     * Dismisses the dialog and clears isFirstLoad, so this pair acts only once.
     */
    @Override
    public void hideLoading() {
        if (isFirstLoad) {
            loadDialog.dismiss();
            isFirstLoad=false;
        }
    }

    /**
     * A "code" of "200" shows a confirmation dialog whose negative button dismisses it; any other
     * code shows the server's "mes" text as a toast.
     */
    @Override
    public void collectExerciseSuccess(JsonObject jsonObject) {
        if ("200".equals(jsonObject.get("code").getAsString())) {
            PushDialog.Builder builder = new PushDialog.Builder(this);
            builder.setTitle("收藏成功");
            builder.setContent("当前题目已经收藏成功！");
            builder.setGone(true);
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        } else {
            ToastUtils.showShort(jsonObject.get("mes").getAsString());
        }
    }

    /**
     * On success the current question is dropped from the shared list. If it was the last one, the
     * screen opens the list screen with is_change set. Otherwise the total label and progress
     * maximum shrink to the new size and the adapter is notified; for example, removing one of 5
     * sets the label to "/4".
     */
    @Override
    public void cancellCollectExerciseSuccess(JsonObject jsonObject) {
        if ("200".equals(jsonObject.get("code").getAsString())) {
            Fragment item = exerciseDetailAdapter.getItem(mExerciseDetailViewpager.getCurrentItem());
            exerciseDetailFragmentList.remove(item);
            if (exerciseDetailFragmentList.size() == 0) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_change", true);
                ActivityUtils.startActivity(bundle, WrongOrCollectHomeworkActivity.class);
                return;
            }
            mExerciseDetailAll.setText(String.format("/%s", exerciseDetailFragmentList.size()));
            mExerciseDetailProgress.setMax(exerciseDetailFragmentList.size());
            exerciseDetailAdapter.addDataToViewPager(exerciseDetailFragmentList);

        } else {
            ToastUtils.showShort(jsonObject.get("mes").getAsString());
        }
    }

    @Override
    public void cancellCollectExerciseFailed(String desc) {
        ToastUtils.showShort(desc);
    }

    /**
     * Each question in the "data" array becomes one fragment of the class for the type;
     * single_choice, determine and true_false share ChooseFragment, which also receives the type.
     * Every fragment gets doneTrueCallBack. Because fragments are appended to the shared list,
     * each wrong-question page adds to those already loaded. A non-200 code adds nothing and shows
     * no message.
     */
    @Override
    public void getWrongOrCollectHomeWorkDetailSuccess(JsonObject jsonObject) {
        if (jsonObject.get("code").getAsInt() == 200) {

            if ("single_choice".equals(exerciseTypeBean.getType()) || "determine".equals(exerciseTypeBean.getType()) || "true_false".equals(exerciseTypeBean.getType())) {
                List<SingleQuestion> singleQuestions = JSONObject.parseArray(jsonObject.getAsJsonArray("data").toString(), SingleQuestion.class);
                for (SingleQuestion singleQuestion : singleQuestions) {
                    ChooseFragment singleFragment = ChooseFragment.newInstance(singleQuestion, isShowAnswer, exerciseTypeBean.getType());
                    singleFragment.setDoneTrueListener(doneTrueCallBack);
                    exerciseDetailFragmentList.add(singleFragment);
                }
            }
            if ("choice".equals(exerciseTypeBean.getType())) {
                List<DoubleQuestion> singleQuestions = JSONObject.parseArray(jsonObject.getAsJsonArray("data").toString(), DoubleQuestion.class);
                for (DoubleQuestion singleQuestion : singleQuestions) {
                    DoubleFragment singleFragment = DoubleFragment.newInstance(singleQuestion, isShowAnswer);
                    singleFragment.setDoneTrueListener(doneTrueCallBack);
                    exerciseDetailFragmentList.add(singleFragment);
                }
            }
            if ("rich_text".equals(exerciseTypeBean.getType())) {
                List<CaseQuestion> singleQuestions = JSONObject.parseArray(jsonObject.getAsJsonArray("data").toString(), CaseQuestion.class);
                for (CaseQuestion singleQuestion : singleQuestions) {
                    CaseFragment singleFragment = CaseFragment.newInstance(singleQuestion, isShowAnswer);
                    singleFragment.setDoneTrueListener(doneTrueCallBack);
                    exerciseDetailFragmentList.add(singleFragment);
                }
            }
            if ("uncertain_choice".equals(exerciseTypeBean.getType())) {
                List<PeiwuQuestion> singleQuestions = JSONObject.parseArray(jsonObject.getAsJsonArray("data").toString(), PeiwuQuestion.class);
                for (PeiwuQuestion singleQuestion : singleQuestions) {
                    PeiwuFragment singleFragment = PeiwuFragment.newInstance(singleQuestion, isShowAnswer);
                    singleFragment.setDoneTrueListener(doneTrueCallBack);
                    exerciseDetailFragmentList.add(singleFragment);
                }
            }
            exerciseDetailAdapter.addDataToViewPager(exerciseDetailFragmentList);
        }


    }

    @Override
    public void getWrongOrCollectHomeWorkDetailFailed(String desc) {
        ToastUtils.showShort(desc);
    }

    /**
     * A "200" code opens the list screen with is_change set; any other code shows the message and
     * opens the list screen without the flag.
     */
    @Override
    public void removeErrorExercisesSuccess(JsonObject jsonObject) {
        if ("200".equals(jsonObject.get("code").getAsString())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_change", true);
            ActivityUtils.startActivity(bundle, WrongOrCollectHomeworkActivity.class);
        } else {
            ToastUtils.showShort(jsonObject.get("mes").getAsString());
            ActivityUtils.startActivity(WrongOrCollectHomeworkActivity.class);
        }
    }

    @Override
    public void removeErrorExercisesFailed(String desc) {
        ToastUtils.showShort(desc);
    }

    @Override
    public void collectExerciseFailed(String desc) {
        ToastUtils.showShort(desc);

    }

    /**
     * Pager adapter that serves the fragment instances already created in the list handed to it,
     * rather than building new ones.
     */
    private static class ExerciseDetailAdapter extends FragmentStateAdapter {
        private List<Fragment> exerciseDetailFragments;

        public ExerciseDetailAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            // Starts with an empty list, so getItemCount returns 0 until the first
            // addDataToViewPager.
            if (exerciseDetailFragments == null) {
                exerciseDetailFragments = new ArrayList<>();
            }
        }

        /**
         * Replaces the list reference with the one passed in (the activity passes its own list)
         * and tells the pager to rebind.
         */
        public void addDataToViewPager(List<Fragment> tiMuItem) {
            exerciseDetailFragments = tiMuItem;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return exerciseDetailFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return exerciseDetailFragments.size();
        }

        /**
         * Ids come from object identity, so after a removal the pager can still match the
         * remaining fragments to their ids. containsItem uses the same rule and has to keep
         * agreeing with this method.
         */
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(exerciseDetailFragments.get(position));
        }

        @Override
        public boolean containsItem(long itemId) {
            for (Fragment fragment : exerciseDetailFragments) {
                if (System.identityHashCode(fragment) == itemId) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the fragment at a position straight from the list, for the activity's own use.
         */
        public Fragment getItem(int currentItem) {
            return exerciseDetailFragments.get(currentItem);
        }
    }


    /**
     * 判断触摸事件是否在指定view的矩形区域内
     *
     * @param view inslideView
     * @param ev   MotionEvent
     * @return true为是，false为否
     */
    public static boolean inTouchInslideOfView(View view, MotionEvent ev) {
        // The comparisons are strict, so edges count as outside. Example: a 300 by 200 view at
        // window position (0, 500) contains a touch at (150, 600) but not one at (150, 500).
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        return ev.getX() > x && ev.getX() < (x + view.getWidth())
                && ev.getY() > y && ev.getY() < (y + view.getHeight());
    }

    /**
     * A press inside the panel is dispatched normally. A press elsewhere while the panel is open
     * only closes it and is consumed, so the view under the finger does not receive that press.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && inTouchInslideOfView(mExerciseDetailMore, ev)) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isShowMore) {
            mExerciseDetailMore.setVisibility(View.GONE);
            isShowMore = !isShowMore;
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Acts only in wrong-question mode. Each correct answer a fragment reports shows a
     * congratulation dialog, and then its id is added to doneTrueList once; a repeated id still
     * shows the dialog but is not added again.
     */
    private final DoneTrueCallBack doneTrueCallBack = new DoneTrueCallBack() {
        @Override
        public void callBack(String id) {
            if (isFrom == 3) {
                PushDialog.Builder builder = new PushDialog.Builder(WrongOrCollectDetailActivity.this);
                builder.setTitle("提示");
                builder.setContent("恭喜您回答正确，请继续加油！");
                builder.setGone(true);
                builder.create().show();
                if (doneTrueList == null) {
                    doneTrueList = new ArrayList<>();
                }
                if (doneTrueList.contains(id)) {
                    return;
                }
                doneTrueList.add(id);
            }
        }
    };


    /**
     * Removes the stored font size, so the next opening finds no stored size unless something
     * writes it again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (SPStaticUtils.contains("font_size")) {
            SPStaticUtils.remove("font_size");
        }
    }

    /**
     * The back key goes through callBackActivity, and this method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            callBackActivity();
        }
        return false;
    }

    /**
     * In wrong-question mode, a session with answers shown or with no correct answers returns to
     * the list screen at once. Otherwise the correct ids are sent for removal, and only
     * removeErrorExercisesSuccess navigates afterwards. Collection mode always returns with
     * is_change set.
     */
    private void callBackActivity() {
        if (isFrom == 3) {
            if (isShowAnswer || doneTrueList == null) {
                ActivityUtils.startActivity(WrongOrCollectHomeworkActivity.class);
            } else {
                mPresenter.removeErrorExercises(doneTrueList);
            }
        } else if (isFrom == 5) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_change", true);
            ActivityUtils.startActivity(bundle, WrongOrCollectHomeworkActivity.class);
        }
    }
}
