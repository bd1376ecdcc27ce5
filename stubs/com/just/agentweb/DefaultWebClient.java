// Stand-in for the AgentWeb library, written for this app from its call sites; not the library's code.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.net.URISyntaxException;

/**
 * The WebViewClient AgentWeb installs: web schemes load in the web view, other schemes go to the
 * app that handles them (unless DISALLOW), and a failed main page shows the error layout.
 */
public class DefaultWebClient extends WebViewClient {

    /**
     * This stub defines only DISALLOW, while AgentWeb's enum also has ASK, which asks the user
     * before another app is opened.
     */
    public enum OpenOtherPageWays {
        DISALLOW
    }

    private final FrameLayout container;
    private final boolean interceptUnknownUrl;
    private final boolean openOtherApps;
    private final int errorLayoutId;
    private final int reloadViewId;
    private View errorView;
    private boolean mainFrameFailed;

    DefaultWebClient(FrameLayout container, boolean interceptUnknownUrl, boolean openOtherApps,
                     int errorLayoutId, int reloadViewId) {
        this.container = container;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.openOtherApps = openOtherApps;
        this.errorLayoutId = errorLayoutId;
        this.reloadViewId = reloadViewId;
    }

    // The request-based variant calls this one by default, so overriding it covers all API levels.
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || isWebScheme(scheme.toLowerCase())) {
            return false;
        }
        if (openOtherApps && startOtherApp(view.getContext(), url, scheme)) {
            return true;
        }
        return interceptUnknownUrl;
    }

    private static boolean isWebScheme(String scheme) {
        switch (scheme) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
            case "blob":
                return true;
            default:
                return false;
        }
    }

    private static boolean startOtherApp(Context context, String url, String scheme) {
        try {
            Intent intent = "intent".equalsIgnoreCase(scheme)
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | URISyntaxException e) {
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mainFrameFailed = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mainFrameFailed) {
            hideErrorView();
        }
        super.onPageFinished(view, url);
    }

    // The request-based variant calls this one for main-frame errors by default.
    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mainFrameFailed = true;
        showErrorView(view);
    }

    private void showErrorView(WebView webView) {
        if (errorLayoutId == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(container.getContext()).inflate(errorLayoutId, container, false);
            errorView.setClickable(true);
            container.addView(errorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View reloadView = reloadViewId == -1 ? null : errorView.findViewById(reloadViewId);
            (reloadView != null ? reloadView : errorView).setOnClickListener(v -> {
                hideErrorView();
                webView.reload();
            });
        }
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
