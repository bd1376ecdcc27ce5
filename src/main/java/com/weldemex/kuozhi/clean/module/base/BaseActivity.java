/*
 * Makes an activity a Navi component: each lifecycle callback is passed on to one NaviEmitter, and
 * listeners are added to and removed from that same emitter. A presenter that binds its requests
 * to the activity therefore sees the same events the framework sends. The screen's presenter lives
 * in mPresenter.
 */
package com.weldemex.kuozhi.clean.module.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.navi.internal.NaviEmitter;

/**
 * The older screens' activity: it holds the screen's presenter and reports its lifecycle through
 * Navi, so a presenter binds its requests to it (NaviLifecycle.createActivityLifecycleProvider).
 */
public class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements NaviComponent {
    /**
     * Nothing here creates this or calls its subscribe or unsubscribe; the subclass does that.
     */
    protected P mPresenter;
    private final NaviEmitter navi = NaviEmitter.createActivityEmitter();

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the way up the emitter hears of each step after the framework call, so listeners see
        // the activity already in that state.
        navi.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        navi.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        navi.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down the emitter is told before the framework call, so bound requests end
        // while the activity is still whole.
        navi.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        navi.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        navi.onDestroy();
        super.onDestroy();
    }
}
