/*
 * Pull-to-refresh header for SmartRefreshLayout that shows an arrow, a progress indicator and a
 * title label. The constructor reads the arrow's turn duration, builds two rotation animations
 * with it, inflates the header layout into itself and starts with both indicators hidden.
 * onStateChanged swaps the visible parts and the label as the user pulls, passes the release point
 * and refreshes. onFinish shows the result label and hides both indicators before handing back to
 * the library.
 */
package com.weldemex.kuozhi.clean.module.moreclass;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.weldemex.kuozhi.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class MyHeaderView extends InternalAbstract {
    /**
     * State labels are read at each state change; they are public and non-final, so any code can
     * replace them.
     */
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";

    private View mRotateView;
    private View mProgressBar;
    private TextView mTitleTextView;
    private TextView mLastUpdateTextView;
    private RotateAnimation mFlipAnimation;
    private RotateAnimation mReverseFlipAnimation;
    /**
     * Arrow rotation time in milliseconds: 150 unless the PtrClassicHeader attribute at index 0
     * sets another value.
     */
    private int mRotateAniTime = 150;

    public MyHeaderView(Context context) {
        this(context, null);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PtrClassicHeader, 0, 0);
        if (typedArray != null) {
            mRotateAniTime = typedArray.getInt(0, mRotateAniTime);
            typedArray.recycle();
        }

        // buildAnimation must come after the attribute read, since both animations copy
        // mRotateAniTime as their duration; later changes to the field do not reach them.
        buildAnimation();
        View header = LayoutInflater.from(context).inflate(R.layout.miyuan_refresh_head, this);
        mRotateView = header.findViewById(R.id.ptr_classic_header_rotate_view);
        mTitleTextView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        mLastUpdateTextView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        // The last-update line is hidden at construction and nothing in this class shows it again.
        mLastUpdateTextView.setVisibility(GONE);
        mProgressBar = header.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);

        // The header starts with neither the arrow nor the progress indicator visible until a pull
        // begins.
        resetView();
    }

    private void resetView() {
        hideRotateView();
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    private void hideRotateView() {
        mRotateView.clearAnimation();
        mRotateView.setVisibility(View.INVISIBLE);
    }

    private void buildAnimation() {
        // Turns the arrow from 0 to -180 degrees about its own centre; fillAfter keeps it at the
        // end angle while the state lasts.
        mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(mRotateAniTime);
        mFlipAnimation.setFillAfter(true);

        // Reverse turn from -180 back to 0 degrees, used when the pull falls back below the
        // release point.
        mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        mReverseFlipAnimation.setDuration(mRotateAniTime);
        mReverseFlipAnimation.setFillAfter(true);
    }


    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mTitleTextView.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleTextView.setText(REFRESH_HEADER_FAILED);
        }

        hideRotateView();
        mProgressBar.setVisibility(View.INVISIBLE);
        // The base class is called after the views are reset, and its return value is replaced by
        // 500.
        super.onFinish(layout, success);
        return 500; // delay 500 milliseconds and then recovery
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // Only the three states below change the header; None and any unlisted state leave it
            // as it is.
            case None:
                break;
            // Below the release point the arrow is shown and turned back to 0 degrees;
            // clearAnimation stops a half-run flip first so the turn starts from a known angle.
            case PullDownToRefresh:
                mRotateView.setVisibility(VISIBLE);
                mProgressBar.setVisibility(View.INVISIBLE);
                mTitleTextView.setText(REFRESH_HEADER_PULLING);
                if (mRotateView != null) {
                    mRotateView.clearAnimation();
                    mRotateView.startAnimation(mReverseFlipAnimation);
                }

                break;
            // While refreshing, the arrow is hidden with its animation cleared and the progress
            // indicator is shown in its place.
            case Refreshing:
                hideRotateView();
                mTitleTextView.setText(REFRESH_HEADER_LOADING);
                mProgressBar.setVisibility(View.VISIBLE);
                break;
            // Past the release point the arrow flips to -180 degrees to show that letting go will
            // start a refresh.
            case ReleaseToRefresh:
                mRotateView.setVisibility(VISIBLE);
                mProgressBar.setVisibility(View.INVISIBLE);
                mTitleTextView.setText(REFRESH_HEADER_RELEASE);
                if (mRotateView != null) {
                    mRotateView.clearAnimation();
                    mRotateView.startAnimation(mFlipAnimation);
                }
                break;
        }
    }
}
