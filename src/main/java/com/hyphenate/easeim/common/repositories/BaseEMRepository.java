package com.hyphenate.easeim.common.repositories;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.hyphenate.easeui.manager.EaseThreadManager;

/**
 * What the chat repositories share: the application context, the chat user's database and the
 * IO and main threads.
 */
public class BaseEMRepository {

    protected Context getContext() {
        return Utils.getApp();
    }

    protected DemoDbHelper.SensitiveWordDao getSensitiveWordDao() {
        return DemoDbHelper.getInstance(getContext()).getSensitiveWordDao();
    }

    protected void runOnIOThread(Runnable runnable) {
        EaseThreadManager.getInstance().runOnIOThread(runnable);
    }

    protected void runOnMainThread(Runnable runnable) {
        EaseThreadManager.getInstance().runOnMainThread(runnable);
    }
}
