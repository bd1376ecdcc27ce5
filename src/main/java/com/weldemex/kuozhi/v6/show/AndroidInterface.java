/*
 * Exposes one method to page JavaScript and dispatches on its method-name argument to a callback
 * supplied by the hosting screen. Only the name "tobuy" is forwarded, with its parameter string
 * unchanged; every other name is ignored.
 */
package com.weldemex.kuozhi.v6.show;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

public class AndroidInterface {
    private String TAG = AndroidInterface.class.getSimpleName() + "Web";
    private AgentWeb agent;
    private Context context;
    private AndroidInterface.WebJsInterfaceCallback interfaceCallback;

    public AndroidInterface(AgentWeb agent, Context context, AndroidInterface.WebJsInterfaceCallback interfaceCallback) {
        this.agent = agent;
        this.context = context;
        this.interfaceCallback = interfaceCallback;
    }

    /**
     * The annotation makes this method callable from page script once the object is registered on
     * a WebView.
     */
    @JavascriptInterface
    public void Android_BuyVip(String methodname, String parms) {
        switch (methodname) {
            case "tobuy":
                // With no callback set, a "tobuy" call is silently dropped.
                if (interfaceCallback != null)
                    interfaceCallback.tobuy(parms);
                break;
            default:
                break;
        }

    }

    public interface WebJsInterfaceCallback {
        void tobuy(String parms);
    }

}
