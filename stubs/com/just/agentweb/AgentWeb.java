// Stand-in for the AgentWeb library, written for this app from its call sites; not the library's code.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.Method;

/**
 * A WebView placed in a FrameLayout inside the parent given to the builder, with an optional
 * progress bar along its top edge and an optional layout shown when the main page fails to load.
 */
public final class AgentWeb {

    /** STRICT_CHECK makes addJavaObject refuse objects without any @JavascriptInterface method. */
    public enum SecurityType {
        STRICT_CHECK
    }

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    private final FrameLayout container;
    private final WebView webView;
    private final boolean strictCheck;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        strictCheck = builder.securityType == SecurityType.STRICT_CHECK;
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        container.addView(webView, new FrameLayout.LayoutParams(MATCH, MATCH));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        WebChromeClient chromeClient = builder.chromeClient != null ? builder.chromeClient : new WebChromeClient();
        if (builder.indicator) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            if (builder.indicatorColor != null) {
                bar.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            }
            float density = activity.getResources().getDisplayMetrics().density;
            int height = Math.max(1, Math.round(builder.indicatorHeightDp * density));
            container.addView(bar, new FrameLayout.LayoutParams(MATCH, height, Gravity.TOP));
            chromeClient.indicator = bar;
        }
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new DefaultWebClient(container, builder.interceptUnknownUrl,
                builder.openOtherApps, builder.errorLayoutId, builder.reloadViewId));

        builder.parent.addView(container, builder.layoutParams);
    }

    /** Settings are applied when the web view is created, so this only continues the chain. */
    public AgentWeb ready() {
        return this;
    }

    /** Loads the url; a null or empty url leaves the web view blank. */
    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        return this;
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader(webView);
    }

    public WebCreator getWebCreator() {
        return new WebCreator(webView);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder(webView, strictCheck);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(container, webView);
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings(webView);
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    /** Consumes the back key when the web view can go back; other keys are left to the caller. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Goes back one page if there is one and returns whether it did. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private Integer indicatorColor;
        private int indicatorHeightDp = 2;
        private boolean interceptUnknownUrl;
        private boolean openOtherApps = true;
        private int errorLayoutId;
        private int reloadViewId = -1;
        private SecurityType securityType;
        private WebChromeClient chromeClient;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress bar in the theme's colour, 2dp high. */
        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder useDefaultIndicator(int color, int heightDp) {
            indicator = true;
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        /** Links with a scheme that the web view cannot load and no app opens are ignored. */
        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        /**
         * When the main page fails, the layout is shown over the web view; a tap on the view with
         * reloadViewId (or anywhere on the layout if it is -1 or absent) hides it and reloads.
         */
        public Builder setMainFrameErrorView(int layoutId, int reloadViewId) {
            this.errorLayoutId = layoutId;
            this.reloadViewId = reloadViewId;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        /** DISALLOW keeps links with another app's scheme from starting that app. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherApps = ways != DefaultWebClient.OpenOtherPageWays.DISALLOW;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public AgentWeb createAgentWeb() {
            if (parent == null) {
                throw new IllegalStateException("setAgentWebParent was not called");
            }
            return new AgentWeb(this);
        }
    }

    public static final class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void reload() {
            webView.reload();
        }
    }

    public static final class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static final class JsInterfaceHolder {
        private final WebView webView;
        private final boolean strictCheck;

        JsInterfaceHolder(WebView webView, boolean strictCheck) {
            this.webView = webView;
            this.strictCheck = strictCheck;
        }

        /** Exposes the object to the page's JavaScript under the given name. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (strictCheck && !hasJavascriptInterface(object)) {
                throw new IllegalArgumentException(object.getClass().getName()
                        + " has no @JavascriptInterface method");
            }
            webView.addJavascriptInterface(object, name);
            return this;
        }

        private static boolean hasJavascriptInterface(Object object) {
            for (Method method : object.getClass().getMethods()) {
                if (method.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class WebLifeCycle {
        private final FrameLayout container;
        private final WebView webView;

        WebLifeCycle(FrameLayout container, WebView webView) {
            this.container = container;
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        /** Takes the web view out of the layout and releases it; it cannot be used afterwards. */
        public void onDestroy() {
            ViewParent parent = container.getParent();
            if (parent instanceof ViewGroup group) {
                group.removeView(container);
            }
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static final class AgentWebSettings {
        private final WebView webView;

        AgentWebSettings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }
}
