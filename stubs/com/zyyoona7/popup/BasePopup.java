// Stand-in for the EasyPopup library, written for this app from its call sites; not the library's code.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through self-typed setters. apply() calls initAttributes(), inflates the
 * content view, builds the window and then calls initViews(contentView, this).
 */
public abstract class BasePopup<T extends BasePopup<T>> {

    private Context context;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private ViewGroup dimView;
    private ColorDrawable dimDrawable;
    private ViewGroup dimTarget;
    private View contentView;
    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener onDismissListener;

    protected BasePopup() {
    }

    /** Sets the content layout and window size and flags; runs first in apply(). */
    protected abstract void initAttributes();

    /** Finds and sets up the content's views; runs last in apply(). */
    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        if (popupWindow != null) {
            popupWindow.setWidth(width);
        }
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        if (popupWindow != null) {
            popupWindow.setHeight(height);
        }
        return self();
    }

    /** When true the window takes focus and a touch outside it closes it. */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        if (popupWindow != null) {
            applyFocusAndOutside();
        }
        return self();
    }

    /** Darkens the dim view (or the whole activity) while the popup shows. */
    public T setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return self();
    }

    /** Opacity of the dimming, 0 to 1. */
    public T setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return self();
    }

    /** The view to darken instead of the whole activity. */
    public T setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return self();
    }

    public T apply() {
        if (context == null) {
            throw new IllegalStateException("setContext was not called");
        }
        initAttributes();
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        applyFocusAndOutside();
        popupWindow.setOnDismissListener(() -> {
            clearDim();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        initViews(contentView, self());
        return self();
    }

    private void applyFocusAndOutside() {
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
    }

    /** Looks the id up in the content view; apply() must have run. */
    public <V extends View> V findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        if (popupWindow == null) {
            apply();
        }
        applyDim(anchor);
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void applyDim(View anchor) {
        if (!backgroundDimEnable || dimDrawable != null) {
            return;
        }
        ViewGroup target = dimView;
        if (target == null) {
            Activity activity = findActivity(anchor.getContext());
            if (activity == null) {
                return;
            }
            target = (ViewGroup) activity.getWindow().getDecorView();
        }
        dimDrawable = new ColorDrawable(Color.BLACK);
        dimDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        dimDrawable.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, dimValue))));
        target.getOverlay().add(dimDrawable);
        dimTarget = target;
    }

    private void clearDim() {
        if (dimDrawable != null) {
            dimTarget.getOverlay().remove(dimDrawable);
        }
        dimDrawable = null;
        dimTarget = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity activity) {
                return activity;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
