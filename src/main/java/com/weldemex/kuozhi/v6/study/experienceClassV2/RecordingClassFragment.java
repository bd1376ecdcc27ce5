/*
 * Lists recorded courses the same way the live list does. It inflates the layout, builds the
 * adapter, creates ExperienceClassV2Presenter and makes a first request for the stored course
 * category, then re-queries on each "change_experience_class" LiveDataBus event. Requests carry
 * type "normal", and tapped rows open CourseProjectV2Activity with the tag "recording".
 * getRecordingClassItemSuccess shows or hides the noting view and passes the data to the adapter.
 * Failures are only logged.
 */
package com.weldemex.kuozhi.v6.study.experienceClassV2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.RecordingClassItem;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.v6.adapter.QuickAdapter;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordingClassFragment extends BaseFragment<ExperienceClassV2Contract.Presenter> implements ExperienceClassV2Contract.RecordingClassView {

    private QuickAdapter<RecordingClassItem.DataBean> quickAdapter;
    private ArrayList<RecordingClassItem.DataBean> recordingClassItemArrayList;
    private LinearLayout mNoting;

    public static RecordingClassFragment newInstance() {
        return new RecordingClassFragment();
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mRootView = inflater.inflate(R.layout.recording_class_layout, container, false);
        // initView must come before initData, because a presenter response uses quickAdapter and
        // mNoting.
        initView(mRootView);
        initData();
        setOnClickListener();
        return mRootView;
    }

    @SuppressLint("WrongConstant")
    private void initView(View mRootView) {
        RecyclerView recyclerView =  mRootView.findViewById(R.id.recording_class_rv);
        mNoting = mRootView.findViewById(R.id.noting);
        //线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        quickAdapter = new QuickAdapter<RecordingClassItem.DataBean>(recordingClassItemArrayList) {

            @Override
            public void convert(MyViewHolder holder, RecordingClassItem.DataBean data, int position) {
                if (data.getCover() != null) {
                    // requireActivity throws IllegalStateException if a row is bound after the
                    // fragment has detached. If there is no cover, the next branch loads the
                    // default_course drawable instead.
                    Glide.with(requireActivity()).load(data.getCover().getMiddle()).into((ImageView) holder.getView(R.id.recording_class_item_img));
                } else {
                    Glide.with(requireActivity()).load(ResourcesCompat.getDrawable(getResources(), R.drawable.default_course, null)).into((ImageView) holder.getView(R.id.recording_class_item_img));
                }
                holder.setText(R.id.recording_class_item_title, data.getCourseSetTitle());
                holder.setText(R.id.recording_class_item_lesson_num, String.format("共%s课时", data.getLessonNum()));
                // A student count of 30 shows as 30人已学. The line above formats the lesson count
                // the same way.
                holder.setText(R.id.recording_class_item_people_num, String.format("%s人已学", data.getStudentNum()));
                // getId must parse as a decimal integer, or the tap throws NumberFormatException.
                holder.itemView.setOnClickListener(v -> CourseProjectV2Activity.launch(getContext(), Integer.parseInt(data.getId()), "recording"));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recording_class_item;
            }
        };
        recyclerView.setAdapter(quickAdapter);
    }

    protected void initData() {
        mPresenter = new ExperienceClassV2Presenter(this);
        // s must be non-null, because equals is called on it. "all" filters by the category stored
        // under "chooseCourseCategroy", and any other value is sent as the id, so "7" gives
        // {type=normal, id=7}.
        LiveDataBus.get().with("change_experience_class", String.class).observe(getViewLifecycleOwner(), s -> {
            HashMap<String, String> map = new HashMap<>();
            if (s.equals("all")) {
                map.put("type", "normal");
                map.put("courseCategoryId", SPStaticUtils.getString("chooseCourseCategroy"));
            } else {
                map.put("type", "normal");
                map.put("id", s);
            }
            mPresenter.getRecordingClassItem(map);
        });
        // The initial request matches the "all" case, so recorded courses load before any change
        // event.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "normal");
        map.put("courseCategoryId", SPStaticUtils.getString("chooseCourseCategroy"));
        mPresenter.getRecordingClassItem(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getRecordingClassItemSuccess(RecordingClassItem recordingClassItem) {
        // getData must be non-null. An empty result shows the noting view, and the list is passed
        // to the adapter either way.
        if (recordingClassItem.getData().isEmpty()){
            mNoting.setVisibility(View.VISIBLE);
        }else {
            mNoting.setVisibility(View.GONE);
        }
        quickAdapter.addDataIntoRv(recordingClassItem.getData());
    }

    @Override
    public void getRecordingClassItemFailed(String message) {
        // Failures go only to the debug log, so the current list and empty view stay as they are.
        LogUtils.d(message);
    }

    private void setOnClickListener(){

    }
}
