// Stand-in for the LoadSir library, written for this app from its call sites; not the library's code.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The container LoadSir puts in place of a registered view. It holds that view and, when a state
 * is shown, that state's view on top of it (the registered view is then invisible).
 */
public final class LoadLayout extends FrameLayout {

    private final View successView;
    private final List<Callback> callbacks;
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();
    private View shownStateView;

    LoadLayout(Context context, View successView, List<Callback> callbacks) {
        super(context);
        this.successView = successView;
        this.callbacks = callbacks;
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void show(Class<? extends Callback> type) {
        if (type == SuccessCallback.class) {
            // A request for the state already shown changes nothing (the view may have been hidden since).
            if (shownStateView != null) {
                removeView(shownStateView);
                shownStateView = null;
                successView.setVisibility(View.VISIBLE);
            }
            return;
        }
        View view = viewOf(type);
        if (view != shownStateView) {
            if (shownStateView != null) {
                removeView(shownStateView);
            }
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shownStateView = view;
        }
        successView.setVisibility(View.INVISIBLE);
    }

    /** The view of a state, inflated the first time it is asked for and kept afterwards. */
    View viewOf(Class<? extends Callback> type) {
        if (type == SuccessCallback.class) {
            return successView;
        }
        View view = stateViews.get(type);
        if (view == null) {
            Callback callback = null;
            for (Callback candidate : callbacks) {
                if (candidate.getClass() == type) {
                    callback = candidate;
                    break;
                }
            }
            if (callback == null) {
                throw new IllegalArgumentException(type.getName() + " was not added to LoadSir");
            }
            view = callback.createView(getContext(), this);
            stateViews.put(type, view);
        }
        return view;
    }
}
