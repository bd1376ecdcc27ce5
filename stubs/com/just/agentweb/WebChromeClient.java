// Stand-in for the AgentWeb library, written for this app from its call sites; not the library's code.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The chrome client given to AgentWeb. Callers subclass it (e.g. for onReceivedTitle); it drives
 * AgentWeb's progress bar, so an override of onProgressChanged should call super.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    /** Set by AgentWeb when an indicator is used. */
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }
}
