/*
 * Form for publishing an exam paper to a group conversation. The user enters a name and content,
 * picks a paper through ChooseSendExerciseActivity and WorkListActivity, and taps publish. The
 * chosen paper comes back through onNewIntent into sendExerciseBean, and the publish click adds
 * the typed title and content before sending a field map through HttpUntilViewModel. A 200 reply
 * posts the bean on the "send_exercise" LiveDataBus channel and shows a dialog whose button closes
 * the screen; other codes toast the server message.
 */
package com.hyphenate.easeim.exercise;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.bean.Code;
import com.hyphenate.easeim.bean.MessageBean;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.common.widget.ArrowItemView;
import com.hyphenate.easeim.http.HttpUntilViewModel;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeim.view.PushDialog;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.HashMap;

public class SendExerciseActivity extends BaseInitActivity {
    private EaseTitleBar easeTitleBar;
    private EditText send_exercise_name_input; // 考试名称
    private EditText send_exercise_content_input; // 考试内容
    private Button send_exercise_btn; // 发布
    private ArrowItemView send_exercise_choose; // 选择试卷
    private TextView send_exercise_range; // 考试范围
    /**
     * Group id of the conversation; it is passed down the paper-choosing screens and sent as
     * group_id.
     */
    private String conversationId;
    /**
     * Created by whichever comes first, the publish click or onNewIntent; it keeps the chosen
     * paper id between the two.
     */
    private MessageBean sendExerciseBean;
    private HttpUntilViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.send_exercise_layout;
    }
    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        conversationId = intent.getStringExtra("conversationId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        send_exercise_range = findViewById(R.id.send_exercise_range);
        send_exercise_btn = findViewById(R.id.send_exercise_btn);
        easeTitleBar = findViewById(R.id.title_bar);
        send_exercise_name_input = findViewById(R.id.send_exercise_name_input);
        send_exercise_content_input = findViewById(R.id.send_exercise_content_input);
        send_exercise_choose = findViewById(R.id.send_exercise_choose);
    }

    @Override
    protected void initListener() {
        super.initListener();
        easeTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        send_exercise_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, content, chosen paper, and only the first one that
                // fails is reported.
                if (send_exercise_name_input.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入考试名称");
                    return;
                } else if(send_exercise_content_input.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入考试内容");
                    return;
                } else {
                    if (sendExerciseBean == null) {
                        sendExerciseBean = new MessageBean();
                    }
                    sendExerciseBean.setTitle(send_exercise_name_input.getText().toString());
                    sendExerciseBean.setContent(send_exercise_content_input.getText().toString());
                    // Title and content are stored before this check, so they stay on the bean
                    // even when no paper has been chosen yet.
                    if (sendExerciseBean.getActivityId() == null) {
                        ToastUtils.showShort("请选择考试试卷！");
                        return;
                    }
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("created_user_id", DemoHelper.getInstance().getCurrentUser());
                    hashMap.put("title", sendExerciseBean.getTitle());
                    // type is always the string "1" for this form, and created_user_id is the
                    // current user.
                    hashMap.put("type", "1");
                    hashMap.put("content", sendExerciseBean.getContent());
                    hashMap.put("activityId", sendExerciseBean.getActivityId());
                    hashMap.put("group_id", conversationId);
                    // The reply arrives through sendMessageToSelrivelObserve, registered in
                    // initData, and the publish click needs viewModel to be set there first.
                    viewModel.sendMessageToSelrivel(hashMap);
                }
            }
        });
        send_exercise_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("conversationId", conversationId);
                ActivityUtils.startActivity(bundle, ChooseSendExerciseActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the range label with the name of the group whose id is the conversation id.
        EMGroup emGroup = DemoHelper.getInstance().getGroupManager().getGroup(conversationId);
        send_exercise_range.setText(emGroup.getGroupName());

        viewModel = new ViewModelProvider(this).get(HttpUntilViewModel.class);
        viewModel.sendMessageToSelrivelObserve().observe(this, new Observer<Code>() {
            @Override
            public void onChanged(Code code) {
                if (code.getCode() == 200) {
                    // 下面给聊天页面更新数据
                    LiveDataBus.get().with("send_exercise").postValue(sendExerciseBean);
                    PushDialog.Builder builder = new PushDialog.Builder(SendExerciseActivity.this);
                    builder.setTitle("提示");
                    builder.setContent("发布试卷成功！");
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The screen closes only from the dialog button, so the form stays
                            // open until the user acknowledges.
                            finish();
                        }
                    });
                    builder.create().show();
                } else {
                    ToastUtils.showShort(code.getMess());
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // These extras are read only here, not in initIntent, so a chosen paper takes effect only
        // when this activity receives a new intent.
        String chooseActivityId = intent.getStringExtra("send_exercise_activity_id");
        String chooseTitle = intent.getStringExtra("send_exercise_title");
        // If the title extra is missing, the label reads "选择题目：null".
        send_exercise_choose.setTvTitle("选择题目："+chooseTitle);
        if (sendExerciseBean == null) {
            sendExerciseBean = new MessageBean();
        }
        sendExerciseBean.setActivityId(chooseActivityId);
    }

}
