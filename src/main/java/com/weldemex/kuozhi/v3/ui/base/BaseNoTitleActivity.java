package com.weldemex.kuozhi.v3.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

/**
 * A v3 screen without a title bar.
 */
public class BaseNoTitleActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
