package com.weldemex.kuozhi.v6.base;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.module.base.BasePresenter;

/**
 * The v6 screens' activity: the older base activity (presenter, lifecycle through Navi) whose
 * status bar takes the colour the screen gives.
 */
public class BaseActivity<P extends BasePresenter> extends com.weldemex.kuozhi.clean.module.base.BaseActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getStatusBarColor());
    }

    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.primary_color);
    }
}
