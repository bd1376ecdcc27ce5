// Stand-in for the Curtain guide library, written for this app from its call sites; not the library's code.
package com.qw.curtain.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.qw.curtain.lib.shape.Shape;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A guide layer over an activity: a full-screen dialog that dims the screen, leaves hollows over
 * the highlighted views and shows a top view (a layout) whose clicks go to the listeners added by
 * id. Built with its setters, then shown with show().
 */
public class Curtain implements IGuide {

    /** Receives a click on a view of the top layout, with the guide it belongs to. */
    public interface OnViewInTopClickListener {
        void onClick(View current, IGuide guide);
    }

    private final FragmentActivity activity;
    private final Map<View, Shape> hollows = new LinkedHashMap<>();
    private final SparseArray<OnViewInTopClickListener> topClicks = new SparseArray<>();
    private int topLayoutId;
    private boolean interceptTarget = true;
    private boolean noAnimation;
    private Dialog dialog;
    private View topView;

    public Curtain(FragmentActivity activity) {
        this.activity = activity;
    }

    public Curtain withShape(View view, Shape shape) {
        hollows.put(view, shape);
        return this;
    }

    public Curtain setTopView(@LayoutRes int layoutId) {
        this.topLayoutId = layoutId;
        return this;
    }

    /** When false, touches inside a hollow reach the highlighted view beneath. */
    public Curtain setInterceptTargetView(boolean intercept) {
        this.interceptTarget = intercept;
        return this;
    }

    public Curtain setNoCurtainAnimation(boolean noAnimation) {
        this.noAnimation = noAnimation;
        return this;
    }

    public Curtain addOnTopViewClickListener(int viewId, OnViewInTopClickListener listener) {
        topClicks.put(viewId, listener);
        return this;
    }

    public void show() {
        if (activity.isFinishing() || dialog != null && dialog.isShowing()) {
            return;
        }
        GuideView guideView = new GuideView(activity);
        if (topLayoutId != 0) {
            topView = LayoutInflater.from(activity).inflate(topLayoutId, guideView, false);
            guideView.addView(topView);
            for (int i = 0; i < topClicks.size(); i++) {
                OnViewInTopClickListener listener = topClicks.valueAt(i);
                View target = topView.findViewById(topClicks.keyAt(i));
                if (target != null) {
                    target.setOnClickListener(v -> listener.onClick(v, this));
                }
            }
        }
        // The guide is a plain Dialog held by this object, where the Curtain library shows it
        // through a DialogFragment.
        dialog = new Dialog(activity, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(guideView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(noAnimation ? 0 : R.style.dialogWindowAnim);
        }
        dialog.show();
    }

    @Override
    public void dismissGuide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Nullable
    <T extends View> T findViewInTopView(int id) {
        return topView == null ? null : topView.findViewById(id);
    }

    /** The dim layer with its hollows; the top view is its child. */
    private class GuideView extends FrameLayout {
        private final Paint dimPaint = new Paint();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];
        private final int[] own = new int[2];

        GuideView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dimPaint.setColor(Color.parseColor("#99000000"));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        private RectF boundsOf(View view) {
            view.getLocationInWindow(location);
            getLocationInWindow(own);
            float left = location[0] - own[0];
            float top = location[1] - own[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            for (Map.Entry<View, Shape> hollow : hollows.entrySet()) {
                hollow.getValue().drawShape(canvas, clearPaint, boundsOf(hollow.getKey()));
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (!interceptTarget) {
                for (View target : hollows.keySet()) {
                    if (boundsOf(target).contains(event.getX(), event.getY())) {
                        return activity.getWindow().getDecorView().dispatchTouchEvent(event);
                    }
                }
            }
            return super.dispatchTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The dim layer swallows every other touch.
            return true;
        }
    }
}
