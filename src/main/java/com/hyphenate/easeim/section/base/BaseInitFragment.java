package com.hyphenate.easeim.section.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hyphenate.easeui.ui.base.EaseBaseFragment;

/**
 * The chat screens' fragment: it reads its arguments (initArgument), inflates the layout the
 * subclass gives, then calls initView, initViewModel, initListener and initData in that order.
 */
public abstract class BaseInitFragment extends EaseBaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initArgument();
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initViewModel();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initArgument() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViewModel() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }
}
