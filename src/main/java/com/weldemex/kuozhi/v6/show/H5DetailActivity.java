/*
 * Shows a web page whose address comes from the "h5_url" intent extra, inside an AgentWeb
 * container with a back button and a title taken from the page. onCreate reads the address before
 * initView builds the AgentWeb, so loading starts with it. initView also registers the script
 * bridge and wires the header clicks. The overflow menu can reload, copy the current address, open
 * it in the system browser, clear the web cache, or load a fixed address. Pause, resume, destroy
 * and key events are forwarded to AgentWeb, so they assume initView has already created it.
 */
package com.weldemex.kuozhi.v6.show;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESIconView;
import com.weldemex.kuozhi.v6.base.BaseActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;

public class H5DetailActivity extends BaseActivity implements AndroidInterface.WebJsInterfaceCallback {
    private AgentWeb agentWeb;
    /**
     * getStringExtra returns null when the extra is absent, so this default is overwritten by null
     * in that case.
     */
    private String h5url = "";
    private TextView mTvTitle;
    private PopupMenu mPopupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_layout);
        h5url = getIntent().getStringExtra("h5_url");

        initView();
    }

    /**
     * Returning true marks a menu item as handled; unknown ids return false so the menu can pass
     * them on.
     */
    private PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int id = menuItem.getItemId();
            if (id == R.id.refresh) {
                if (agentWeb != null) {
                    agentWeb.getUrlLoader().reload();
                }
                return true;
            }
            if (id == R.id.copy) {

                if (agentWeb != null) {
                    // This copies the address the web view shows now, which can differ from h5url
                    // after the user navigates inside the page.
                    toCopy(getApplicationContext(), agentWeb.getWebCreator().getWebView().getUrl());
                }
                return true;
            }
            if (id == R.id.default_browser) {

                if (agentWeb != null) {
                    openBrowser(agentWeb.getWebCreator().getWebView().getUrl());
                }
                return true;
            }
            if (id == R.id.default_clean) {
                toCleanWebCache();
                return true;
            }
            if (id == R.id.error_website) {
                loadErrorWebSite();
                return true;
            }
            return false;
        }
    };

    private void initView() {
        // The header views come from the R class of another package, so their ids live there
        // rather than in this app's R.
        ESIconView backIcon = findViewById(com.weldemex.selrivel.R.id.ib_back);
        mTvTitle = findViewById(com.weldemex.selrivel.R.id.ib_head);
        TextView moreText = findViewById(com.weldemex.selrivel.R.id.ib_right);
        moreText.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.ic_more_vert_black_24dp,null));
        FrameLayout webContainer = findViewById(R.id.webContainer);
        // -1 is MATCH_PARENT, so the web view fills webContainer. The progress indicator uses the
        // circleprogress color at height 2, and main-frame errors show include_reload with
        // btnReload. go(h5url) starts loading the page.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.circleprogress),2)
                .interceptUnkownUrl()
                .setMainFrameErrorView(R.layout.include_reload, R.id.btnReload)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(h5url);
        // The bridge is registered under the name "android", so page script reaches it as
        // android.Android_BuyVip(...). This activity is passed as its callback.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, this, H5DetailActivity.this));

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPoPup(view);
            }
        });
    }

    /**
     * The popup is created once, anchored to the view clicked the first time, and reused on later
     * clicks.
     */
    private void showPoPup(View view) {
        if (mPopupMenu == null) {
            mPopupMenu = new PopupMenu(this, view);
            mPopupMenu.inflate(R.menu.toolbar_menu);
            mPopupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
        }
        mPopupMenu.show();
    }

    //复制
    private void toCopy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        // The clip gets no label and only the URL as plain text.
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clipData);

    }


    //系统默认浏览器打开网页
    private void openBrowser(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl) || targetUrl.startsWith("file://")) {
            Toast.makeText(this, targetUrl + " 该链接无法使用浏览器打开。", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(targetUrl);
        intent.setData(uri);
        startActivity(intent);
    }

    //清除 Agentweb 缓存
    private void toCleanWebCache() {
        if (agentWeb != null) {
            agentWeb.clearWebCache();
            Toast.makeText(this, "已清理缓存", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Navigates to a fixed address through the same loader; a main-frame load error there appears
     * through the include_reload view set up in initView.
     */
    private void loadErrorWebSite() {
        if (agentWeb != null) {
            agentWeb.getUrlLoader().loadUrl("http://www.unkownwebsiteblog.me");
        }
    }

    /**
     * Passes each page title to the header text view as it arrives.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {



        @Override
        public void onReceivedTitle(WebView view, String title) {
            H5DetailActivity.this.setTitle(title);
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Because title is a String, the call in the chrome client resolves to this private overload
     * and not to Activity.setTitle(CharSequence).
     */
    private void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    protected void onPause() {
        // Lets AgentWeb pause the web view before the activity itself pauses; onResume and
        // onDestroy forward the same way.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key it returns true and the activity's default handling, such
        // as closing on back, is skipped.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void tobuy(String parms) {

    }
}
