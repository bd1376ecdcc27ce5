package com.weldemex.kuozhi.v6.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;

/**
 * A page of a pager: its view (mRootView, from getContentViewId) is set up by initData when it is
 * made, and its data is loaded by lazyLoad the first time the page is shown.
 */
public abstract class MyBaseLazyFragment<P extends BasePresenter> extends BaseFragment<P> {
    protected View mRootView;
    private boolean loaded;

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(getContentViewId(), container, false);
        loaded = false;
        initData();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
