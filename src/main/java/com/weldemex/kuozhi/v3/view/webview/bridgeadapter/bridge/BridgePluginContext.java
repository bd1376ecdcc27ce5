/*
 * Wraps an Activity's base context so a plugin can reach the Activity and start another Activity
 * for a result. Whatever the host passes to onActivityResult goes to the last Callback given to
 * startActivityForResult, so the host Activity must forward its own results here.
 */
package com.weldemex.kuozhi.v3.view.webview.bridgeadapter.bridge;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;

public class BridgePluginContext<T extends Activity> extends ContextWrapper {

    private T mActivity;

    private Callback mCallback;

    public BridgePluginContext(T activity) {
        super(activity.getBaseContext());
        mActivity = activity;
    }

    public T getActivity() {
        return mActivity;
    }

    public void startActivityForResult(Callback callback, Intent intent, int requestCode) {
        // Only one callback is held, so a second request replaces the first and the earlier caller
        // gets no result.
        mCallback = callback;
        mActivity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == mCallback) {
            return;
        }
        mCallback.onActivityResult(requestCode, resultCode, data);
    }

    public interface Callback {

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
