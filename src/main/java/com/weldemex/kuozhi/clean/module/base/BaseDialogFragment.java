/*
 * Gives a dialog the layout, position and set-up that its subclass names, and makes it a Navi
 * component. onCreateView drops the title bar, inflates getLayoutId and hands the view to init.
 * onStart then places the window by getPosition. Every lifecycle callback, and every listener
 * call, goes to one fragment NaviEmitter, so a presenter bound to it ends its requests with the
 * dialog.
 */
package com.weldemex.kuozhi.clean.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.navi.internal.NaviEmitter;

/**
 * The older screens' dialog: the subclass gives its layout and where it sits (getPosition, a
 * Gravity value), and fills the view in init. It holds the presenter and reports its lifecycle
 * through Navi, so the presenter binds its requests to it.
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements NaviComponent {
    /**
     * Left for the subclass to create; nothing here sets it.
     */
    protected P mPresenter;
    private final NaviEmitter navi = NaviEmitter.createFragmentEmitter();

    protected abstract int getLayoutId();

    /**
     * Must return a Gravity value; Gravity.BOTTOM also stretches the dialog to the full width.
     */
    protected abstract int getPosition();

    protected abstract void init(View view);

    public void showToast(int stringId) {
        ToastUtils.showShort(getResources().getString(stringId));
    }

    public void showToast(String text) {
        ToastUtils.showShort(text);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The emitter hears of view creation before the layout is made, so listeners run ahead of
        // init.
        navi.onCreateView(savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog, so the title step is
        // skipped then.
        if (getDialog() != null) {
            // Drops the title bar; this has to happen before the dialog gets its content view.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        // init gets the freshly inflated view before it is returned, so the subclass can look up
        // and fill its children here.
        init(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        navi.onStart();
        // The window is read in onStart, not onCreateView, since the dialog only shows from here.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = getPosition();
            // For Gravity.BOTTOM the width becomes MATCH_PARENT; for any other value, such as
            // Gravity.CENTER, the window keeps its current width.
            params.width = getPosition() == Gravity.BOTTOM ? WindowManager.LayoutParams.MATCH_PARENT : params.width;
            window.setAttributes(params);
        }
    }

    @Override
    public boolean handlesEvents(Event... events) {
        return navi.handlesEvents(events);
    }

    @Override
    public <T> void addListener(@NonNull Event<T> event, @NonNull Listener<T> listener) {
        navi.addListener(event, listener);
    }

    @Override
    public <T> void removeListener(@NonNull Listener<T> listener) {
        navi.removeListener(listener);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navi.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navi.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        navi.onResume();
    }

    @Override
    public void onPause() {
        // Going down, the emitter is told first so that bound work stops before the framework
        // call.
        navi.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        navi.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        navi.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        navi.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        navi.onDetach();
        super.onDetach();
    }
}
