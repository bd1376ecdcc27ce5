package com.weldemex.kuozhi.v3.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.net.Status;

/**
 * A v3 screen without a title bar.
 */
public class BaseNoTitleActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
    }

    protected void initView() {
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Hands a chat request's outcome to the callback: onSuccess with its data, or onError with its
     * code and message (shown first, unless the callback hides error messages).
     */
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        callback.hideLoading();
        if (response.status == Status.SUCCESS) {
            callback.onSuccess(response.data);
        } else {
            if (!callback.hideErrorMsg) {
                ToastUtils.showShort(response.message);
            }
            callback.onError(response.errorCode, response.message);
        }
    }
}
