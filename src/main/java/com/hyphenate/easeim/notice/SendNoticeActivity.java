/*
 * Lets a user compose and publish a notice to a group. The group id arrives as the
 * "conversationId" intent extra; initData shows the group's name and subscribes to the send
 * result. A tap checks that title and content are filled, builds a MessageBean and sends its
 * fields through HttpUntilViewModel. When the result code is 200, the bean is broadcast on the
 * LiveDataBus key "send_notice" and a dialog offers to close the screen. Any other code shows the
 * server's message.
 */
package com.hyphenate.easeim.notice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.bean.Code;
import com.hyphenate.easeim.bean.MessageBean;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.http.HttpUntilViewModel;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeim.view.PushDialog;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.HashMap;

public class SendNoticeActivity extends BaseInitActivity implements EaseTitleBar.OnBackPressListener {

    private TextView send_notice_range;
    private Button send_notice_btn;
    private EaseTitleBar easeTitleBar;
    private HttpUntilViewModel viewModel;
    private EditText send_notice_name_input;
    private EditText send_notice_content_input;

    /**
     * The id serves both for looking up the group name and as the group_id request parameter.
     */
    private String conversationId;

    /**
     * A new bean is written on each valid tap and read later by the result observer, so the
     * broadcast always carries the most recent submission.
     */
    private MessageBean sendExerciseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.send_notice_layout;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The caller must supply the "conversationId" extra; initData dereferences the group found
        // under it.
        conversationId = intent.getStringExtra("conversationId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        send_notice_range = findViewById(R.id.send_notice_range);
        send_notice_btn = findViewById(R.id.send_notice_btn);
        easeTitleBar = findViewById(R.id.title_bar);
        send_notice_name_input = findViewById(R.id.send_notice_name_input);
        send_notice_content_input = findViewById(R.id.send_notice_content_input);
    }

    @Override
    protected void initListener() {
        super.initListener();
        easeTitleBar.setOnBackPressListener(this);
        send_notice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty only rejects zero-length text, so input made of spaces passes both
                // checks.
                if (send_notice_name_input.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入考试名称");
                    return;
                }
                if (send_notice_content_input.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入考试内容");
                    return;
                }
                sendExerciseBean = new MessageBean();
                sendExerciseBean.setTitle(send_notice_name_input.getText().toString());
                sendExerciseBean.setContent(send_notice_content_input.getText().toString());
                // The request sends the current user as creator and a fixed type of "2", plus the
                // title, content and group id.
                HashMap<String, String> param = new HashMap<>();
                param.put("created_user_id", DemoHelper.getInstance().getCurrentUser());
                param.put("title", sendExerciseBean.getTitle());
                param.put("type", "2");
                param.put("content", sendExerciseBean.getContent());
                param.put("group_id", conversationId);
                // viewModel is assigned in initData, so this handler relies on that having run
                // before any tap.
                viewModel.sendMessageToSelrivel(param);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The group must already be known to the local group manager, because its name is read
        // without a null check.
        EMGroup group = DemoHelper.getInstance().getGroupManager().getGroup(conversationId);
        send_notice_range.setText(group.getGroupName());

        // Scoping the ViewModel to this activity keeps the same instance and observer source
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(HttpUntilViewModel.class);

        // The observer is tied to this activity's lifecycle, so results arrive only while the
        // screen is active.
        viewModel.sendMessageToSelrivelObserve().observe(this, new Observer<Code>() {
            @Override
            public void onChanged(Code code) {
                // For example, code 200 broadcasts the bean and shows the dialog; a code such as
                // 500 only toasts getMess().
                if (code.getCode() == 200) {
                    // postValue hands the bean to "send_notice" subscribers asynchronously, on the
                    // main thread.
                    LiveDataBus.get().with("send_notice").postValue(sendExerciseBean);
                    PushDialog.Builder builder = new PushDialog.Builder(SendNoticeActivity.this);
                    builder.setTitle("提示");
                    builder.setContent("发布通知成功！");
                    // Only this button finishes the activity after a successful send.
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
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
    public void onBackPress(View view) {
        // The title bar's back arrow takes the same path as the system back key.
        onBackPressed();
    }
}
