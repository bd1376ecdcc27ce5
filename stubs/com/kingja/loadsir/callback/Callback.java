// Stand-in for the LoadSir library, written for this app from its call sites; not the library's code.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page state (empty, error, loading, ...) that LoadSir can show in place of a registered view.
 * Subclasses return the layout to inflate for the state.
 */
public abstract class Callback {

    protected abstract int onCreateView();

    /** Inflates this state's layout; each registered target gets its own copy. */
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }
}
