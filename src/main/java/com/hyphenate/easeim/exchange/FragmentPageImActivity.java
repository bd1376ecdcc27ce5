/*
 * Hosts any fragment, named by its class, inside a generic page with a title bar. launch packs the
 * fragment's class name and the caller's extras into one intent. initView reads them back,
 * instantiates the named class with all intent extras as its arguments, and puts it in the
 * container. The title bar's back arrow goes to the normal back handling.
 */
package com.hyphenate.easeim.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.base.BaseInitActivity;
import com.hyphenate.easeui.widget.EaseTitleBar;

/**
 * 通用页面的界面Activity
 */
public class FragmentPageImActivity extends BaseInitActivity implements EaseTitleBar.OnBackPressListener {
    private static final String FRAGMENT_NAME = "FragmentName";

    public static void launch(Context context, String fragmentName, Bundle bundle) {
        Intent intent = new Intent(context, FragmentPageImActivity.class);
        intent.putExtra(FRAGMENT_NAME, fragmentName);
        if (bundle != null) {
            // The caller's bundle is added after the fragment name, so a bundle key "FragmentName"
            // would replace the class name.
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getIntent() == null) {
            finish();
        }
        String fragmentNamePath = getIntent().getStringExtra(FRAGMENT_NAME);
        Bundle bundle = getIntent().getExtras();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment's arguments are the whole extras bundle, including the FragmentName entry
        // itself.
        Fragment fragment = Fragment.instantiate(this, fragmentNamePath, bundle);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public void onBackPress(View view) { onBackPressed(); }
}
