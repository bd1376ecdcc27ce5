/*
 * Shows an order summary for a classroom passed through the intent: title, price, a rounded
 * thumbnail and an HTML description drawn through RichText, whose cache is set up in initView and
 * cleared in onDestroy. The pay button and the back-arrow dialog's continue button both open order
 * confirmation with the classroom id and learn id parsed as integers. The pay button also closes
 * this screen, while the dialog's give-up button only closes it.
 */
package com.weldemex.kuozhi.v6.rebuild;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.weldemex.selrivel.R;
import com.weldemex.kuozhi.clean.module.order.confirm.ConfirmClassOrderActivity;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.until.ShowHtmlUtils;
import com.hyphenate.easeim.view.PushDialog;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.zzhoujay.richtext.RichText;

public class RebuildCourseDetailActivity extends BaseInitActivity {

    private Classroom classroom;
    private String learnId;
    private ESIconView mIbBack;
    private TextView mIbHead;
    private TextView rebuildCourseDetailTitle;
    private TextView rebuildCourseDetailPrice;
    private TextView rebuildCourseDetailContent;
    private TextView rebuildCourseDetailBtn;

    private ImageView rebuildCourseDetailImg;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The RichText cache directory is set before any HTML is drawn, and it is cleared again in
        // onDestroy.
        RichText.initCacheDir(this);
        // initData reads the classroom without a null check, so this extra must be present. The
        // null checks in the listeners only guard the order launch.
        classroom = getIntent().getParcelableExtra("REVIEW_SITUATION_BODY");
        learnId = getIntent().getStringExtra("REVIEW_SITUATION_LEARN_ID");
        mIbBack = (ESIconView) findViewById(R.id.ib_back);
        mIbHead = (TextView) findViewById(R.id.ib_head);
        rebuildCourseDetailTitle = findViewById(com.weldemex.kuozhi.R.id.rebuild_course_detail_title);
        rebuildCourseDetailPrice = findViewById(com.weldemex.kuozhi.R.id.rebuild_course_detail_price);
        rebuildCourseDetailContent = findViewById(com.weldemex.kuozhi.R.id.rebuild_course_detail_content);
        rebuildCourseDetailBtn = findViewById(com.weldemex.kuozhi.R.id.rebuild_course_detail_btn);
        rebuildCourseDetailImg = findViewById(com.weldemex.kuozhi.R.id.rebuild_course_detail_img);
    }

    @Override
    protected void initData() {
        super.initData();
        mIbHead.setText("订单详情");
        rebuildCourseDetailTitle.setText(classroom.getTitle());
        // %S upper-cases the price text, so a price such as "99.00" shows as "￥ 99.00".
        rebuildCourseDetailPrice.setText(String.format("￥ %S", classroom.getPrice()));
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(this).load(classroom.getSmallPicture()).apply(requestOptions).into(rebuildCourseDetailImg);
        ShowHtmlUtils.showHtmlTextView(RebuildCourseDetailActivity.this, classroom.getAbout(), rebuildCourseDetailContent);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mIbBack.setOnClickListener(view -> {
            PushDialog.Builder builder = new PushDialog.Builder(RebuildCourseDetailActivity.this);
            builder.setTitle("提示").setShowBottomButton(true).setNegativeButtonText("放弃").setPositiveButtonText("继续付款").setContent("放弃付款后，我们将不会给您\n邮寄重修资料，请慎重选择！").setNegativeButton((dialog, which) -> {
                finish();
            }).setPositiveButton((dialog, which) -> {
                if (classroom != null) {
                    // Both the classroom id and learnId must be numeric strings, since
                    // Integer.parseInt throws otherwise. Continuing does not close this screen.
                    ConfirmClassOrderActivity.launch(RebuildCourseDetailActivity.this, Integer.parseInt(classroom.getId()), Integer.parseInt(learnId));
                }
            }).create().show();


        });

        rebuildCourseDetailBtn.setOnClickListener(view -> {
            if (classroom != null) {
                ConfirmClassOrderActivity.launch(RebuildCourseDetailActivity.this, Integer.parseInt(classroom.getId()), Integer.parseInt(learnId));
            }
            // This screen closes even when classroom is null and no order was opened.
            finish();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

    @Override
    protected int getLayoutId() {
        return com.weldemex.kuozhi.R.layout.rebuild_course_detail_layout;
    }
}
