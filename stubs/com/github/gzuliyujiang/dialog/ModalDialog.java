// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet along the bottom of the screen: a row with cancel, title and ok, then the body. Ok calls
 * onOk() and closes; cancel closes.
 */
public abstract class ModalDialog extends Dialog {

    protected final Activity activity;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;
    private final LinearLayout root;
    private boolean bodyAdded;

    protected ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        int pad = dp(14);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = headerText("取消", DialogConfig.getDialogColor().cancelTextColor(), pad);
        titleView = headerText("", Color.BLACK, pad);
        titleView.setGravity(Gravity.CENTER);
        okView = headerText("确定", DialogConfig.getDialogColor().okTextColor(), pad);
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(okView);
        root.addView(header);
        View line = new View(activity);
        line.setBackgroundColor(0xFFE0E0E0);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
    }

    private TextView headerText(String text, int color, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The view under the header, made once. */
    protected abstract View createBodyView();

    /** Called when ok is tapped, before the dialog closes. */
    protected abstract void onOk();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ensureBody();
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Makes the body now, so its views can be set up before show(). */
    protected void ensureBody() {
        if (!bodyAdded) {
            bodyAdded = true;
            root.addView(createBodyView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getOkView() {
        return okView;
    }

    protected int dp(int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }
}
