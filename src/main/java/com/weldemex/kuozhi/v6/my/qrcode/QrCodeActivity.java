/*
 * Shows the logged-in user's personal QR code with their nickname, avatar and the current time,
 * and links to the check-in record list. The QR content is the user's verified mobile number, the
 * same value QrCodeListActivity sends to look up records. initView must run before initData
 * because initData writes into the views it finds.
 */
package com.weldemex.kuozhi.v6.my.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.weldemex.kuozhi.v3.view.WeldeMexNewIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.king.zxing.util.CodeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class QrCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_layout);
        initView();
        initData();
    }

    private void initData() {
        // Encodes the verified mobile number at size 500; WeldemexApp.app.loginUser must be set
        // before this screen opens or this line throws.
        Bitmap qrCode = CodeUtils.createQRCode(WeldemexApp.app.loginUser.verifiedMobile, 500, null);
        mQrImage.setImageBitmap(qrCode);
        mQrName.setText(WeldemexApp.app.loginUser.nickname);
        Glide.with(this).load(WeldemexApp.app.loginUser.getMediumAvatar()).into(mIvAvatar);
        // Stamps the time the screen was built, not a time from the server, formatted with
        // TimeUtils' default pattern.
        mQrDate.setText(TimeUtils.millis2String(TimeUtils.getNowMills()));
    }

    private ESIconView mIbBack;
    private TextView mIbHead;
    private WeldeMexNewIconView mIbRight;
    private ImageView mQrImage;
    private TextView mQrName;
    private TextView mQrDate;
    private CircleImageView mIvAvatar;

    private void initView() {
        mIbBack = (ESIconView) findViewById(com.weldemex.selrivel.R.id.ib_back);
        mIbHead = (TextView) findViewById(com.weldemex.selrivel.R.id.ib_head);
        mIbRight = (WeldeMexNewIconView) findViewById(com.weldemex.selrivel.R.id.ib_right);
        mQrImage = (ImageView) findViewById(R.id.qr_image);
        mQrName = (TextView) findViewById(R.id.qr_name);
        mQrDate = (TextView) findViewById(R.id.qr_date);
        // The right header icon is restyled as a check-in list icon and opens QrCodeListActivity.
        mIbRight.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_qiandao_list, null));
        mIbHead.setText("我的二维码");
        mIbBack.setOnClickListener(view -> onBackPressed());
        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(QrCodeListActivity.class);
            }
        });
        // Looked up last, but still before initData uses it for the avatar load.
        mIvAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
    }
}
