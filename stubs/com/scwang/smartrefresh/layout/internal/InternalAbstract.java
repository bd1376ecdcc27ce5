// Stand-in for SmartRefreshLayout 1.x's InternalAbstract, written for this app from its call
// sites: a header of the served 2.x whose callbacks reach the subclass in 1.x terms.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class InternalAbstract extends SimpleComponent implements RefreshHeader {

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Returns how long (ms) the finished state stays shown. */
    public int onFinish(RefreshLayout layout, boolean success) {
        return 500;
    }

    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
        return onFinish(outer(layout), success);
    }

    @Override
    public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                               @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                               @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        onStateChanged(outer(layout), RefreshState.of(oldState), RefreshState.of(newState));
    }

    /** The 1.x layout around the served one (see SmartRefreshLayout). */
    private static RefreshLayout outer(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        return (RefreshLayout) ((View) layout.getLayout().getParent());
    }
}
