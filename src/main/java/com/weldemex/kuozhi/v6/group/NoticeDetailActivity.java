/*
 * Shows one group notification: its avatar, title, creator-and-time line and content. initIntent
 * picks the source. It is either a GroupNotificationBean.Data passed by the list screen as the
 * "notice_detail" serializable extra or, when that extra is absent, separate string fields filled
 * by router injection. initData then fills the views found in initView from whichever source was
 * set, so it depends on initIntent and initView having run first.
 */
package com.weldemex.kuozhi.v6.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.hyphenate.easeim.bean.GroupNotificationBean;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

@RouterActivity("gotonoticedetail")
public class NoticeDetailActivity extends BaseInitActivity implements View.OnClickListener, EaseTitleBar.OnBackPressListener {

    /**
     * Router fields are injected only when no "notice_detail" extra is present, so on the
     * list-screen path they stay null.
     */
    @RouterField("title")
    private String title;
    @RouterField("mediumAvatar")
    private String mediumAvatar;
    @RouterField("created_user_name")
    private String created_user_name;
    @RouterField("content")
    private String content;
    /**
     * Expected to hold epoch milliseconds as a decimal string, which initData parses with
     * Long.parseLong before formatting.
     */
    @RouterField("created_time")
    private String created_time;
    private TextView mGroupNotificationDetailTitle;
    private TextView mGroupNotificationDetailTime;
    private TextView mGroupNotificationDetailContent;
    private EaseImageView mGroupNotificationDetailImage;
    private EaseTitleBar easeTitleBar;
    /**
     * Set when the screen is launched from the notification list, while null selects the
     * router-field branch in initData.
     */
    private GroupNotificationBean.Data  noticeData;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        noticeData = (GroupNotificationBean.Data) intent.getSerializableExtra("notice_detail");
        // Injection is skipped when the data object exists, so the two sources never mix.
        if (noticeData == null) {
            Router.inject(this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        easeTitleBar = findViewById(R.id.title_bar);
        mGroupNotificationDetailImage = findViewById(R.id.group_notification_detail_image);
        mGroupNotificationDetailTitle = findViewById(R.id.group_notification_detail_title);
        mGroupNotificationDetailTime = findViewById(R.id.group_notification_detail_time);
        mGroupNotificationDetailContent = findViewById(R.id.group_notification_detail_content);
    }

    @Override
    protected void initData() {
        super.initData();
        // The shape is set before either branch, so both sources show a rounded avatar.
        mGroupNotificationDetailImage.setShapeType(EaseImageView.ShapeType.ROUND);
        if (noticeData != null) {
            Glide.with(this).load(noticeData.getMediumAvatar())
                    .error(R.drawable.ic_icon).into(mGroupNotificationDetailImage);
            mGroupNotificationDetailTitle.setText(noticeData.getTitle());
            mGroupNotificationDetailTime.setText(String.format("%s  发布于  %s",
                    noticeData.getCreated_user_name(), noticeData.getCreated_time()));
            mGroupNotificationDetailContent.setText(noticeData.getContent());
        } else {
            Glide.with(this).load(mediumAvatar)
                    .error(R.drawable.ic_icon).into(mGroupNotificationDetailImage);
            mGroupNotificationDetailTitle.setText(title);
            // This branch converts the millisecond value into a readable time string with the
            // default pattern of TimeUtils, while the list path shows created_time unchanged.
            mGroupNotificationDetailTime.setText(String.format("%s  发布于  %s",
                    created_user_name, TimeUtils.millis2String(Long.parseLong(created_time))));
            mGroupNotificationDetailContent.setText(content);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        easeTitleBar.setOnBackPressListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notice_detail_layout;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPress(View view) {
        // Closes the screen directly with finish, whereas the list screen goes through
        // onBackPressed.
        finish();
    }
}
