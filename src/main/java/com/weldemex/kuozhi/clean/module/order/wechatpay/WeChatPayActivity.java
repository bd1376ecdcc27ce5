package com.weldemex.kuozhi.clean.module.order.wechatpay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseActivity;
import com.weldemex.kuozhi.clean.module.course.CourseProjectActivity;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.google.gson.JsonObject;

public class WeChatPayActivity extends BaseActivity<WeChatContract.Presenter> implements WeChatContract.View {
    private WebView mWeChatView;
    private String mData;
    private static final String URL_DATA = "urlData";
    private static final String TARGET_ID = "targetId";
    private static final String TARGET_TYPE = "targetType";
    private static final String SN = "sn";
    private static final String LEARN_ID = "learnId";
    private int mTargetId;
    private int mLearnId;
    private String mTargetType;
    private String mSn;
    /**
     * Stays true until the first onPause, so the resume that follows onCreate does not query
     * payment status.
     */
    private Boolean isFirst = true;
    public static void launch(Context context, String url, int target_id, String targetType, String sn,int learnId) {
        Intent intent = new Intent(context, WeChatPayActivity.class);
        intent.putExtra(URL_DATA, url);
        intent.putExtra(TARGET_ID, target_id);
        intent.putExtra(TARGET_TYPE, targetType);
        intent.putExtra(SN, sn);
        intent.putExtra(LEARN_ID, learnId);
        context.startActivity(intent);
    }
    /**
     * This overload leaves learnId out, so onCreate reads the default 0 and a paid order takes the
     * sendBroad path.
     */
    public static void launch(Context context, String url, int target_id, String targetType, String sn) {
        Intent intent = new Intent(context, WeChatPayActivity.class);
        intent.putExtra(URL_DATA, url);
        intent.putExtra(TARGET_ID, target_id);
        intent.putExtra(TARGET_TYPE, targetType);
        intent.putExtra(SN, sn);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        mData = getIntent().getStringExtra(URL_DATA);
        mTargetId = getIntent().getIntExtra(TARGET_ID,0);
        mTargetType = getIntent().getStringExtra(TARGET_TYPE);
        mSn = getIntent().getStringExtra(SN);
        mLearnId = getIntent().getIntExtra(LEARN_ID,0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: onCreate, then onResume with no query, then onPause when the payment app opens
        // sets isFirst to false, then onResume on return calls getIsPay with mSn. Every later
        // resume queries again.
        if(!isFirst){
            mPresenter.getIsPay(mSn);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWeChatView != null) {
            mWeChatView.destroy();
        }
    }


    private void initView() {
        mWeChatView = (WebView) findViewById(R.id.wv);
        mWeChatView.getSettings().setJavaScriptEnabled(true);
        mWeChatView.loadUrl(mData);
        mWeChatView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs with this prefix are intercepted, and all others fall through to the
                // default handling at the end.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the scheme, which lands in the catch and shows the install
                        // prompt.
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        new AlertDialog.Builder(WeChatPayActivity.this)
                                .setMessage("未检测到微信客户端，请安装后重试。")
                                .setPositiveButton("立即安装", (dialog, which) -> {
                                    Uri weChatUrl = Uri.parse("https://weixin.qq.com");
                                    startActivity(new Intent(Intent.ACTION_VIEW, weChatUrl));
                                })
                                .setNegativeButton("取消", null).show();
                        // Returning true in both branches keeps the WebView from trying to load
                        // the weixin URL itself.
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mPresenter = new WeChatPresenter(this);
    }

    private void sendBroad() {
        Intent mIntent = new Intent();
        // The Finish action goes to any receiver registered for it before the target screen opens,
        // and this activity then finishes.
        mIntent.setAction("Finish");
        sendBroadcast(mIntent);
        // A classroom target opens ClassroomActivity through the plugin engine with the id as
        // classroomId; any other type, null included, opens the course project instead.
        if ("classroom".equals(mTargetType)) {
            WeldemexApp.app.mEngine.runNormalPlugin("ClassroomActivity", this, callIntent -> {
                callIntent.putExtra("classroomId", mTargetId);
            });
        } else {
            CourseProjectActivity.launch(this, mTargetId);
        }
        finish();
    }

    @Override
    public void getIsPaySuccess(JsonObject jsonObject) {
        // The reply must contain an isPaid member that reads as a boolean.
        boolean isPaid = jsonObject.get("isPaid").getAsBoolean();
        if(isPaid){
            // Paid with learnId 0, which includes launches without a learn id, routes on to the
            // target. Paid with a learn id, or not paid, only closes this screen.
            if(mLearnId==0){
                sendBroad();
            }else{
                finish();
            }
        }else{
            finish();
        }
    }

    @Override
    public void getIsPayFailed(String error) {
        // A failed check keeps the activity open, so the next resume queries again.
        ToastUtils.showShort(error);
    }
}
