// Stand-in for the LoadSir library, written for this app from its call sites; not the library's code.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the page states set up once with beginBuilder()...commit(), and wraps views in a
 * LoadLayout that can swap those states in.
 */
public final class LoadSir {

    private static volatile LoadSir defaultLoadSir = new LoadSir(new ArrayList<>());

    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Puts the target (a View, or an Activity's content view) inside a LoadLayout that takes its
     * place in the parent, with the same layout params, and shows the target.
     */
    public LoadService<?> register(Object target) {
        View view;
        if (target instanceof View targetView) {
            view = targetView;
        } else if (target instanceof Activity activity) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            view = content.getChildCount() > 0 ? content.getChildAt(0) : null;
            if (view == null) {
                throw new IllegalStateException("the activity has no content view yet");
            }
        } else {
            throw new IllegalArgumentException("cannot register " + target);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = -1;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(view);
            parent.removeViewAt(index);
        }
        LoadLayout loadLayout = new LoadLayout(view.getContext(), view, callbacks);
        if (parent != null) {
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        return new LoadService<>(loadLayout);
    }

    public static final class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        private Builder() {
        }

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes these callbacks the ones getDefault() registers views with. */
        public void commit() {
            defaultLoadSir = new LoadSir(new ArrayList<>(callbacks));
        }
    }
}
