/*
 * Shows an HTML payment page handed over in the launch intent inside a WebView; launch packs the
 * page and order extras, onCreate loads the page, and onDestroy releases the view.
 */
package com.weldemex.kuozhi.clean.module.order.alipay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BaseActivity;

/** The Alipay payment page: the payment form that the backend returned for an order, in a web view. */
public class AliPayActivity extends BaseActivity {
    private static final String HTML_DATA = "htmlData";
    private static final String TARGET_ID = "targetId";
    private static final String TARGET_TYPE = "targetType";
    private WebView mAliPayView;

    public static void launch(Context context, String html, int targetId, String targetType) {
        Intent intent = new Intent(context, AliPayActivity.class);
        intent.putExtra(HTML_DATA, html);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(TARGET_TYPE, targetType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        mAliPayView = findViewById(R.id.wv);
        // JavaScript is switched on so scripts inside the returned page can run.
        mAliPayView.getSettings().setJavaScriptEnabled(true);
        // With a null base URL and null history URL, the HTML string itself is the whole document.
        mAliPayView.loadDataWithBaseURL(null, getIntent().getStringExtra(HTML_DATA), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the WebView's native resources are released once the
        // activity is going away.
        mAliPayView.destroy();
    }
}
