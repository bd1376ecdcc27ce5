/*
 * Subclasses override only the hooks they need, since every one but getLayoutId has an empty
 * default.
 */
package com.hyphenate.easeim.section.base;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;

/**
 * The chat screens' activity: it sets the layout the subclass gives, then calls initIntent,
 * initView, initListener and initData in that order.
 */
public abstract class BaseInitActivity extends EaseBaseActivity {
    public BaseInitActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so subclasses can use it as their context inside the hooks.
        mContext = this;
        // The layout goes in first so that findViewById works in initView. The intent is read
        // before the views so they can use its values.
        setContentView(getLayoutId());
        initIntent(getIntent());
        initView(savedInstanceState);
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initIntent(Intent intent) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * Both overloads show a short toast through ToastUtils, one from text and one from a string
     * resource.
     */
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public void showToast(int messageId) {
        ToastUtils.showShort(messageId);
    }
}
