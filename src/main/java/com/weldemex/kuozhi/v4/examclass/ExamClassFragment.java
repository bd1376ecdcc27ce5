/*
 * Shows a three-column grid of exam categories and saves the one the user taps. onCreateView
 * builds the views, creates an ExamClassPresenter that requests "classroom", then wires the
 * listeners; the presenter reports back through success, errorMessage, showdialog and closedialog.
 * success reshapes the ExamClass list into five titled sections of integer-keyed string maps for
 * the adapter. A cell tap stores its map in chooseInfo, and the confirm button copies six of its
 * values into SPStaticUtils. It then either restarts into MainActivity or posts MessageEvent1 and
 * finishes, depending on the FIRST_CHOOSE argument.
 */
package com.weldemex.kuozhi.v4.examclass;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.selrivel.newbankao.main.MainActivity;
import com.weldemex.kuozhi.v3.view.dialog.LoadDialog;
import com.weldemex.kuozhi.v4.adapter.ExamClassAdapter;
import com.weldemex.kuozhi.v4.examclass.rate.ExamClass;
import com.weldemex.kuozhi.v4.examclass.rate.ExamClassContract;
import com.weldemex.kuozhi.v4.examclass.rate.ExamClassPresenter;
import com.weldemex.kuozhi.v4.messageEvent.MessageEvent1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExamClassFragment extends BaseFragment<ExamClassContract.Presenter> implements ExamClassContract.View {
    protected LoadDialog mLoading;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ExamClassAdapter mRecyclerViewAdapter;

    private TextView mChooseExamBtn;
    private LinearLayout mExamClassLl;

    /**
     * Map of the most recently tapped cell, as handed over by the adapter listener; it stays null
     * until the first tap, and the confirm button checks for that before saving.
     */
    private Map<Integer, String> chooseInfo;
    private LoadDialog loadDialog;

    /**
     * Read from the arguments in onCreate; any value other than exactly the empty string, null
     * included, sends the confirm button down the first-install branch.
     */
    private String mStrFirstInsatll = "";

    /**
     * Stores the string in the arguments Bundle under the activity's FIRST_CHOOSE key, so onCreate
     * can read it back even after the framework recreates the fragment.
     */
    public static ExamClassFragment newInstance(String install) {
        Bundle bundle = new Bundle();
        ExamClassFragment examClassFragment = new ExamClassFragment();
        bundle.putString(ExamClassActivity.FIRST_CHOOSE, install);
        examClassFragment.setArguments(bundle);
        return examClassFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStrFirstInsatll = getArguments().getString(ExamClassActivity.FIRST_CHOOSE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_examclass_fragment, container, false);
        initView(view);
        initData();
        // Must run after initView, because it attaches listeners to the button and the adapter
        // that initView creates; called earlier, both references would still be null.
        setOnClick();
        return view;
    }




    private void setOnClick() {
        mChooseExamBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First-install path: save the choice, open the main screen (MainActivity) and finish this
                // screen.
                if(!"".equals(mStrFirstInsatll)){
                    if(chooseInfo == null){
                        ToastUtils.showShort("请选择您需要考试的项目！");
                        return;
                    } else {
                        // Both branches write the same six preference keys from the same map keys,
                        // so an edit to one list needs the same edit in the other.
                        SPStaticUtils.put("chooseTypeName", chooseInfo.get(MESSAGE));
                        SPStaticUtils.put("chooseTypeId", chooseInfo.get(ID));
                        SPStaticUtils.put("chooseCourseCategroy", chooseInfo.get(COURSECATEGROY));
                        SPStaticUtils.put("chooseQuestionCategroy", chooseInfo.get(QUESTIONCATEGROY));
                        SPStaticUtils.put("newsCategroy", chooseInfo.get(NEWSCATEGROY));
                        SPStaticUtils.put("bankCategory", chooseInfo.get(BANKCATEGROY));
                        Intent goToTheAppPage = new Intent(getActivity(), MainActivity.class);
                        // NEW_TASK combined with CLEAR_TASK empties the current task before
                        // MainActivity starts, so Back from the main screen cannot return to this
                        // chooser.
                        goToTheAppPage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(goToTheAppPage);
                        getActivity().finish();
                    }
                } else {
                    if(chooseInfo == null){
                        ToastUtils.showShort("请选择您需要考试的项目！");
                        return;
                    }
                    SPStaticUtils.put("chooseTypeName", chooseInfo.get(MESSAGE));
                    SPStaticUtils.put("chooseTypeId", chooseInfo.get(ID));
                    SPStaticUtils.put("chooseCourseCategroy", chooseInfo.get(COURSECATEGROY));
                    SPStaticUtils.put("chooseQuestionCategroy", chooseInfo.get(QUESTIONCATEGROY));
                    SPStaticUtils.put("newsCategroy", chooseInfo.get(NEWSCATEGROY));
                    SPStaticUtils.put("bankCategory", chooseInfo.get(BANKCATEGROY));
                    // The non-first branch does not restart anything; it posts MessageEvent1 on
                    // the default EventBus so registered subscribers can react to the new choice,
                    // then closes this screen.
                    EventBus.getDefault().post(new MessageEvent1());
                    getActivity().finish();
                }
            }
        });

        // Each tap overwrites chooseInfo, so the confirm button always uses the latest tapped map.
        mRecyclerViewAdapter.setOnItemClickListener((view,map)->{
            chooseInfo = map;
        });
    }

    protected void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mChooseExamBtn = (TextView) view.findViewById(R.id.choose_exam_btn);
        mExamClassLl = (LinearLayout) view.findViewById(R.id.exam_class_ll);

        // Created here, before any request starts, so showdialog and closedialog have a dialog to
        // act on.
        loadDialog = LoadDialog.create(getActivity());
        // 创建布局管理器
        mLayoutManager = new GridLayoutManager(getActivity(),3,RecyclerView.VERTICAL,false);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 添加间距
        mRecyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10)));
        // 设置适配器
        mRecyclerViewAdapter = new ExamClassAdapter(getContext(), 3);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        // 如果可以确定每个 Item 的高度是固定的，设置这个选项可以提高性能
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not hand its scroll deltas to a
        // nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    private void initData() {
        // A new presenter is created on every onCreateView, and the "classroom" request goes out
        // at once; results arrive through the ExamClassContract.View methods below.
        mPresenter = new ExamClassPresenter(this);
        mPresenter.getExamClassInfo("classroom");
    }

    @Override
    public void success(List<ExamClass> data) {
        // The adapter gets the sectioned list first; the grid container is shown only afterwards,
        // and this is the only place that makes it visible.
        mRecyclerViewAdapter.reFreshData(changeData(data));
        mExamClassLl.setVisibility(View.VISIBLE);
    }

    /**
     * Integer keys for the per-cell maps. Title maps fill only IS_TITLE_OR_NOT, MESSAGE, ID and
     * PROJECTID, while item maps also carry the four category keys, so reading a category from a
     * title map gives null.
     */
    private final static int IS_TITLE_OR_NOT = 1;
    private final static int MESSAGE = 2;
    private final static int ID = 4;
    private final static int PROJECTID = 3;
    private final static int COURSECATEGROY = 5;
    private final static int QUESTIONCATEGROY = 6;
    private final static int NEWSCATEGROY = 7;
    private final static int BANKCATEGROY = 8;
    private final List<Map<Integer,String>> mData = new ArrayList<>();
    /**
     * Builds one flat list: for each of five fixed labels, a title map followed by every matching
     * ExamClass, in input order. A title is added even when nothing matches, so an empty input
     * still yields five titles. The first section matches getLabel2 behind a null guard, and the
     * other four match getLabel. An item whose label2 equals the first title and whose label
     * equals the second title appears twice, once in each section.
     */
    private List<Map<Integer,String>> changeData(List<ExamClass> data) {
        mData.clear();
        Map<Integer,String> map1 = new HashMap<>();
        map1.put(MESSAGE, "热门");
        map1.put(ID, "");
        map1.put(IS_TITLE_OR_NOT,"true");
        map1.put(PROJECTID,"");
        mData.add(map1);
        for(int i=0;i<data.size();i++) {
            if(data.get(i).getLabel2()!=null && data.get(i).getLabel2().equals("热门")) {
                Map<Integer,String> map = new HashMap<>();
                map.put(MESSAGE, data.get(i).getName());
                map.put(ID, data.get(i).getId());
                map.put(IS_TITLE_OR_NOT,"false");
                map.put(COURSECATEGROY,data.get(i).getCourseCategory());
                map.put(QUESTIONCATEGROY,data.get(i).getQuestionCategory());
                map.put(NEWSCATEGROY,data.get(i).getArticleCategory());
                map.put(BANKCATEGROY,data.get(i).getBankCategory());
                // PROJECTID is the empty string on every title and item map, and ID is empty on
                // every title.
                map.put(PROJECTID,"");
                mData.add(map);
            }
        }

        Map<Integer,String> map2 = new HashMap<>();
        map2.put(MESSAGE, "工程类");
        map2.put(ID, "");
        map2.put(IS_TITLE_OR_NOT,"true");
        map2.put(PROJECTID,"");
        mData.add(map2);
        for(int i=0;i<data.size();i++) {
            if(data.get(i).getLabel().equals("工程类")) {
                Map<Integer,String> map = new HashMap<>();
                map.put(MESSAGE, data.get(i).getName());
                map.put(ID, data.get(i).getId());
                map.put(IS_TITLE_OR_NOT,"false");
                map.put(COURSECATEGROY,data.get(i).getCourseCategory());
                map.put(QUESTIONCATEGROY,data.get(i).getQuestionCategory());
                map.put(NEWSCATEGROY,data.get(i).getArticleCategory());
                map.put(BANKCATEGROY,data.get(i).getBankCategory());
                map.put(PROJECTID,"");
                mData.add(map);
            }
        }

        Map<Integer,String> map3 = new HashMap<>();
        map3.put(MESSAGE, "医卫类");
        map3.put(ID, "");
        map3.put(IS_TITLE_OR_NOT,"true");
        map3.put(PROJECTID,"");
        mData.add(map3);
        for(int i=0;i<data.size();i++) {
            if(data.get(i).getLabel().equals("医卫类")) {
                Map<Integer,String> map = new HashMap<>();
                map.put(MESSAGE, data.get(i).getName());
                map.put(ID, data.get(i).getId());
                map.put(IS_TITLE_OR_NOT,"false");
                map.put(COURSECATEGROY,data.get(i).getCourseCategory());
                map.put(QUESTIONCATEGROY,data.get(i).getQuestionCategory());
                map.put(NEWSCATEGROY,data.get(i).getArticleCategory());
                map.put(BANKCATEGROY,data.get(i).getBankCategory());
                map.put(PROJECTID,"");
                mData.add(map);
            }
        }

        Map<Integer,String> map4 = new HashMap<>();
        map4.put(MESSAGE, "财会教资");
        map4.put(ID, "");
        map4.put(IS_TITLE_OR_NOT,"true");
        map4.put(PROJECTID,"");
        mData.add(map4);
        for(int i=0;i<data.size();i++) {
            if(data.get(i).getLabel().equals("财会教资")) {
                Map<Integer,String> map = new HashMap<>();
                map.put(MESSAGE, data.get(i).getName());
                map.put(ID, data.get(i).getId());
                map.put(IS_TITLE_OR_NOT,"false");
                map.put(COURSECATEGROY,data.get(i).getCourseCategory());
                map.put(QUESTIONCATEGROY,data.get(i).getQuestionCategory());
                map.put(NEWSCATEGROY,data.get(i).getArticleCategory());
                map.put(BANKCATEGROY,data.get(i).getBankCategory());
                map.put(PROJECTID,"");
                mData.add(map);
            }
        }

        Map<Integer,String> map5 = new HashMap<>();
        map5.put(MESSAGE, "学历考研");
        map5.put(ID, "");
        map5.put(IS_TITLE_OR_NOT,"true");
        map5.put(PROJECTID,"");
        mData.add(map5);
        for(int i=0;i<data.size();i++) {
            if(data.get(i).getLabel().equals("学历考研")) {
                Map<Integer,String> map = new HashMap<>();
                map.put(MESSAGE, data.get(i).getName());
                map.put(ID, data.get(i).getId());
                map.put(IS_TITLE_OR_NOT,"false");
                map.put(COURSECATEGROY,data.get(i).getCourseCategory());
                map.put(QUESTIONCATEGROY,data.get(i).getQuestionCategory());
                map.put(NEWSCATEGROY,data.get(i).getArticleCategory());
                map.put(BANKCATEGROY,data.get(i).getBankCategory());
                map.put(PROJECTID,"");
                mData.add(map);
            }
        }
        // Returns the mData field, which every call rebuilds from scratch.
        return mData;
    }

    /**
     * Adds spacing around each grid child, with half the top spacing and no bottom spacing for
     * view type 0.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration{

        private int space;

        /**
         * space is in pixels; the caller takes it from getDimension and truncates it to int.
         */
        SpaceItemDecoration(int space){
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Example with space 20: a type 0 child gets top 10 and bottom 0, while any other type
            // gets top 20 and bottom 20, so two stacked rows of that kind sit 40 apart; left and
            // right are 20 for all children.
            if (parent.getChildViewHolder(view).getItemViewType()==0){
                outRect.bottom =0;
                outRect.top = space/2;
            }else {
                outRect.bottom = space;
                outRect.top = space;
            }
            outRect.right = space;
            outRect.left = space;
        }
    }

    @Override
    public void errorMessage(String msg) {
        // Shows the presenter's message as a short toast; the grid container becomes visible only
        // through success.
        ToastUtils.showShort(msg);
    }

    @Override
    public void showdialog() {
        // showdialog and closedialog share the single LoadDialog made in initView, so both rely on
        // initView having run first.
        loadDialog.show();
    }

    @Override
    public void closedialog() {
        loadDialog.dismiss();
    }
}
