package com.weldemex.kuozhi.v6.timu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A question page: inflates getContentViewId(), then initView finds its views and initData fills
 * them, each time the page's view is made.
 */
public abstract class BaseExerciseFragment<P> extends Fragment {

    protected abstract int getContentViewId();

    protected abstract void initView(View mRootView);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(getContentViewId(), container, false);
        initView(mRootView);
        initData();
        return mRootView;
    }
}
