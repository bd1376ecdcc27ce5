/*
 * Shows the papers of one category for a class and lets the user pick one to publish. The category
 * code and name and the conversation id come from ChooseSendExerciseActivity's intent. initData
 * titles the screen with the name and requests the list by conversation id and type. Tapping a row
 * marks it through the adapter's single choice, and the button passes the selected paper's
 * activity id and title to SendExerciseActivity.
 */
package com.hyphenate.easeim.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.bean.WorkBean;
import com.hyphenate.easeim.http.HttpUntilViewModel;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.HashMap;

public class WorkListActivity extends BaseInitActivity implements OnItemClickListener, EaseTitleBar.OnBackPressListener {

    private EaseTitleBar easeTitleBar;
    private RecyclerView recyclerView;
    private WorkListAdapter workListAdapter;
    private String conversationId; // 对应班级的id，请求试卷列表时传给后台
    private HttpUntilViewModel httpUntilViewModel;
    private Button work_list_btn;
    /**
     * Category code from the previous screen, sent as the "type" request field.
     */
    private String chooseType;
    /**
     * Category name, used only as the title bar text.
     */
    private String chooseTypeName;
    @Override
    protected int getLayoutId() {
        return R.layout.work_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        conversationId = intent.getStringExtra("conversationId");
        chooseType = intent.getStringExtra("choose_type");
        chooseTypeName = intent.getStringExtra("choose_type_name");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        easeTitleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.work_list_recycler);
        work_list_btn = findViewById(R.id.work_list_btn);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        workListAdapter = new WorkListAdapter();
        recyclerView.setAdapter(workListAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        easeTitleBar.setOnBackPressListener(this);
        // Row taps only mark a selection; publishing waits for the button.
        workListAdapter.setOnItemClickListener(this);
        work_list_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position from the adapter means no row has been chosen yet.
                if (workListAdapter.getLayoutPosition() < 0) {
                    ToastUtils.showShort("请选择一个试卷发布！");
                } else {
                    // getItem needs the cast to WorkBean.Data to read the paper's id and title.
                    WorkBean.Data item = (WorkBean.Data) workListAdapter.getItem(workListAdapter.getLayoutPosition());
                    Bundle bundle = new Bundle();
                    // These keys match the ones SendExerciseActivity reads in onNewIntent; the
                    // conversation id is not passed back.
                    bundle.putString("send_exercise_activity_id", item.getActivityId());
                    bundle.putString("send_exercise_title", item.getTitle());
                    ActivityUtils.startActivity(bundle, SendExerciseActivity.class);
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        easeTitleBar.setTitle(chooseTypeName);
        httpUntilViewModel = new ViewModelProvider(this).get(HttpUntilViewModel.class);
        httpUntilViewModel.getWorkListObserve().observe(this, new Observer<WorkBean>() {
            @Override
            public void onChanged(WorkBean workBean) {
                // Responses with any code other than 200 leave the list unchanged and show the
                // user nothing.
                if (workBean.getCode() == 200) {
                    workListAdapter.setData(workBean.getData());
                }
            }
        });
        // The request filters by the category code under "type" and by the class, given as
        // conversationId.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", chooseType);
        httpUntilViewModel.getWorkList(conversationId, hashMap);

    }

    @Override
    public void onItemClick(View view, int position) {
        // singleChoose takes the tapped position, and the button later reads the choice back with
        // getLayoutPosition.
        workListAdapter.singleChoose(position);
    }

    @Override
    public void onBackPress(View view) {
        onBackPressed();
    }
}
