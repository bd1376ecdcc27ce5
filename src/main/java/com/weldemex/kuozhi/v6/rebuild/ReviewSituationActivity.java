/*
 * Shows the review state of a rebuild-course application for one category and offers the next
 * step. initData takes the category id from the launching intent or, when it is absent, from a
 * push notification payload. It then asks RebuildCourseViewModel for the review status and
 * observes it. The observer sets the header, image, text and action button from the response code
 * and the audit value, and each action button starts another screen and finishes this one. The
 * back button opens the start page when this is the only activity left.
 */
package com.weldemex.kuozhi.v6.rebuild;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.selrivel.newbankao.StartPageActivity;
import com.weldemex.kuozhi.v6.jpush.PushBean;
import com.google.gson.Gson;
import com.hyphenate.easeim.section.base.BaseInitActivity;

public class ReviewSituationActivity extends BaseInitActivity implements View.OnClickListener {

    private ESIconView mIbBack;
    private TextView mIbHead;
    private ImageView reviewSituationImg;
    private TextView reviewSituationText;
    private TextView reviewSituationBtn;
    private String categoryId;

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        mIbBack = (ESIconView) findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) findViewById(com.weldemex.selrivel.R.id.ib_head);
        reviewSituationImg = (ImageView) findViewById(R.id.review_situation_img);
        reviewSituationText = (TextView) findViewById(R.id.review_situation_text);
        reviewSituationBtn = (TextView) findViewById(R.id.review_situation_btn);
    }

    /**
     * Reads the notification payload from the intent URI first and falls back to the JMessageExtra
     * extra. If neither is present, it returns and categoryId stays null.
     */
    private void handleOpenClick() {
        Log.d("ReviewSituationActivity", "用户点击打开了通知");

        String data = null;

        if (null != getIntent().getData()) {
            data = getIntent().getData().toString();
        }

        //获取自定义消息内容
        if (TextUtils.isEmpty(data) && null != getIntent().getExtras())//获取intent内容
        {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w("ReviewSituationActivity", "msg content is " + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The payload is parsed as JSON into PushBean. Its extras' actionId becomes the category
        // id for the status request, and the message id and ROM type are reported to JPush as an
        // opened notification.
        PushBean pushBeanData = new Gson().fromJson(data, PushBean.class);
        String msgId = String.valueOf(pushBeanData.getMsg_id());
        byte romType = (byte) pushBeanData.getRom_type();
        categoryId = pushBeanData.getN_extras().getActionId();
        JPushInterface.reportNotificationOpened(this,
                msgId, romType);

    }

    /**
     * Code 200 means an application exists, and its audit field selects the view. Code 201 means
     * nothing was submitted. Any other code shows resource.msg as a short toast.
     */
    private final Observer<Resource<CheckReviewSituationBean>> checkReviewSituationObserve = new Observer<Resource<CheckReviewSituationBean>>() {
        @Override
        public void onChanged(Resource<CheckReviewSituationBean> resource) {
            if (resource.code == 200) {
                // Audit values "0", "1" and "2" form one chain, and "3" is checked by a separate
                // if below. Because the values differ, at most one branch updates the view, and
                // any other audit value leaves the layout unchanged.
                if ("0".equals(resource.data.getAudit())) {
                    mIbHead.setText("等待审核");
                    reviewSituationImg.setImageResource(R.drawable.wait_situation);
                    reviewSituationText.setText("您的申请已提交，请等待审核");
                    reviewSituationBtn.setVisibility(View.GONE);

                } else if ("1".equals(resource.data.getAudit())) {
                    mIbHead.setText("审核通过");
                    reviewSituationImg.setImageResource(R.drawable.pass_situation);
                    reviewSituationText.setText("您的申请已通过审核，请前往查看");
                    reviewSituationBtn.setText("去查看");
                    reviewSituationBtn.setVisibility(View.VISIBLE);
                    // Approved: the button opens the course detail screen with the record id and
                    // its classroom parcel, then finishes this screen.
                    reviewSituationBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("REVIEW_SITUATION_LEARN_ID", resource.data.getId());
                            bundle.putParcelable("REVIEW_SITUATION_BODY", resource.data.getClassroom());
                            ActivityUtils.startActivity(bundle, RebuildCourseDetailActivity.class);
                            ReviewSituationActivity.this.finish();
                        }
                    });

                } else if ("2".equals(resource.data.getAudit())) {
                    mIbHead.setText("审核失败");
                    reviewSituationImg.setImageResource(R.drawable.error_situation);
                    reviewSituationText.setText(String.format("您的申请未通过审核\n审核失败原因：%s", resource.data.getReason() == null ? "" : resource.data.getReason()));
                    reviewSituationBtn.setText("去修改");
                    reviewSituationBtn.setVisibility(View.VISIBLE);
                    // Rejected: a null reason was shown above as an empty string. The button
                    // reopens the submission screen in change mode, passing the category id and
                    // the whole record cast to Parcelable.
                    reviewSituationBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("grades_type", "change_grades");
                            bundle.putString("category_Id", categoryId);
                            bundle.putParcelable("REVIEW_SITUATION_BODY", (Parcelable) resource.data);
                            ActivityUtils.startActivity(bundle, RebuildCourseActivity.class);
                            ReviewSituationActivity.this.finish();
                        }
                    });

                }
                //支付成功
                if ("3".equals(resource.data.getAudit())) {
                    mIbHead.setText("支付成功");
                    reviewSituationImg.setImageResource(R.drawable.success_situation);
                    reviewSituationText.setText("您已支付成功");
                    reviewSituationBtn.setVisibility(View.GONE);
                }
            } else if (resource.code == 201) {
                //未提交审核或者提交未成功
                mIbHead.setText("提交审核");
                // With no application, the button opens the submission screen in add mode and
                // passes only the category id.
                reviewSituationImg.setImageResource(R.drawable.none_situation);
                reviewSituationText.setText("空空如也~");
                reviewSituationBtn.setVisibility(View.VISIBLE);
                reviewSituationBtn.setText("去申请");
                reviewSituationBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("grades_type", "add_grades");
                        bundle.putString("category_Id", categoryId);
                        ActivityUtils.startActivity(bundle, RebuildCourseActivity.class);
                        ReviewSituationActivity.this.finish();
                    }
                });

            } else {
                ToastUtils.showShort(resource.msg);
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // categoryId must be settled, from the extra or from the notification payload, before the
        // request below is built, because the request uses it as it stands.
        categoryId = getIntent().getStringExtra("category_Id");
        if (categoryId == null) {
            this.handleOpenClick();//处理点击事件
        }
        RebuildCourseViewModel viewModel = new ViewModelProvider(this).get(RebuildCourseViewModel.class);
        // Observing with this activity as owner ties the updates to its lifecycle, so the observer
        // is removed when the activity is destroyed.
        viewModel.checkReviewSituationObserve(categoryId).observe(this, checkReviewSituationObserve);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.review_situation_layout;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mIbBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.weldemex.selrivel.R.id.ib_back) {
            if (ActivityUtils.getActivityList().size() == 1) {
                //处于应用外
                Bundle bundle = new Bundle();
                // When this is the only activity left, finishing would leave no screen, so the
                // start page is launched first with NotificationActionTag 0.
                bundle.putInt("NotificationActionTag", 0);
                ActivityUtils.startActivity(bundle, StartPageActivity.class);
            }
            ReviewSituationActivity.this.finish();

        }
    }
}
