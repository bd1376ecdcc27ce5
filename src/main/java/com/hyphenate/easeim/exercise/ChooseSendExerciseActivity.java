/*
 * Lists exercise categories so the user can pick one before choosing a paper to send to a
 * conversation. The conversation id comes from the launching intent. The list comes from
 * HttpUntilViewModel's choose-send LiveData. Tapping a row opens WorkListActivity with that row's
 * code and name and the same conversation id.
 */
package com.hyphenate.easeim.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.bean.ChooseExercise;
import com.hyphenate.easeim.http.HttpUntilViewModel;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.List;

public class ChooseSendExerciseActivity extends BaseInitActivity implements OnItemClickListener, EaseTitleBar.OnBackPressListener {
    private EaseTitleBar easeTitleBar;
    private RecyclerView chooseSendExerciseRv;
    private ChooseSendExerciseAdapter chooseSendExerciseAdapter;
    /**
     * Only passed on to WorkListActivity; this screen does not use it itself.
     */
    private String conversationId;
    private HttpUntilViewModel httpUntilViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.choose_send_exercise_layout;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        conversationId = intent.getStringExtra("conversationId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        easeTitleBar = findViewById(R.id.title_bar);
        chooseSendExerciseRv = findViewById(R.id.choose_send_exercise_rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        chooseSendExerciseRv.setLayoutManager(linearLayoutManager);

        chooseSendExerciseAdapter = new ChooseSendExerciseAdapter();
        chooseSendExerciseRv.setAdapter(chooseSendExerciseAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        easeTitleBar.setOnBackPressListener(this);
        // Uses the adapter created in initView, so it must run after initView.
        chooseSendExerciseAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // The view model is scoped to this activity, and the observer is registered before
        // getChooseSend so the published list fills the adapter.
        httpUntilViewModel = new ViewModelProvider(this).get(HttpUntilViewModel.class);
        httpUntilViewModel.getChooseSendObserve().observe(this, new Observer<List<ChooseExercise>>() {
            @Override
            public void onChanged(List<ChooseExercise> chooseExerciseList) {
                chooseSendExerciseAdapter.setData(chooseExerciseList);
            }
        });
        httpUntilViewModel.getChooseSend();

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current data, which only the observer above sets.
        ChooseExercise chooseExercise = chooseSendExerciseAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The row's code becomes the type WorkListActivity uses to filter papers, and the row's
        // name becomes that screen's title.
        bundle.putString("choose_type", chooseExercise.getCode());
        bundle.putString("conversationId", conversationId);
        bundle.putString("choose_type_name", chooseExercise.getName());
        ActivityUtils.startActivity(bundle, WorkListActivity.class);
    }

    @Override
    public void onBackPress(View view) {
        onBackPressed();
    }
}
