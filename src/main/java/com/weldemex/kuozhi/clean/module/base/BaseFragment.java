/*
 * Makes a fragment a Navi component: every lifecycle callback from onAttach to onDetach is passed
 * to one NaviEmitter, and listener calls go to that same emitter. A presenter bound to the
 * fragment therefore starts and stops with it. On the way up the emitter hears after the framework
 * call, on the way down before it. The screen's presenter lives in mPresenter, and showToast shows
 * a short message.
 */
package com.weldemex.kuozhi.clean.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.navi.internal.NaviEmitter;

/**
 * The older screens' fragment: it holds the screen's presenter and reports its lifecycle through
 * Navi, so a presenter binds its requests to it (NaviLifecycle.createFragmentLifecycleProvider).
 */
public class BaseFragment<P extends BasePresenter> extends Fragment implements NaviComponent {
    /**
     * Nothing here creates this presenter or calls its subscribe or unsubscribe; the subclass does
     * that.
     */
    protected P mPresenter;
    private final NaviEmitter navi = NaviEmitter.createFragmentEmitter();

    /**
     * Shows the text as a short toast.
     */
    public void showToast(String text) {
        ToastUtils.showShort(text);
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
        // Attachment is reported after super, so listeners already see the fragment attached to
        // its context.
        navi.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navi.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass that overrides this must call super, or the emitter never hears of the view
        // creation.
        navi.onCreateView(savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        navi.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        navi.onResume();
    }

    @Override
    public void onPause() {
        // Reported before super, so bound requests stop while the fragment is still resumed.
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
        // The emitter hears of the view's end first, so work tied to the view stops before the
        // view is torn down.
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
