// Stand-in for the LoadSir library, written for this app from its call sites; not the library's code.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

/** Switches the states of one registered view. T is not used by this app. */
public final class LoadService<T> {

    /** Receives a state's view, e.g. to fill it in or set click listeners. */
    public interface Transport {
        void order(Context context, View view);
    }

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** Shows the state of that class (or the registered view for SuccessCallback). */
    public void showCallback(Class<? extends Callback> type) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadLayout.show(type);
        } else {
            loadLayout.post(() -> loadLayout.show(type));
        }
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /** Hands the state's view to the transport right away. */
    public LoadService<T> setCallBack(Class<? extends Callback> type, Transport transport) {
        transport.order(loadLayout.getContext(), loadLayout.viewOf(type));
        return this;
    }
}
