// Stand-in for the LoadSir library, written for this app from its call sites; not the library's code.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The state that shows the registered view itself; it has no layout of its own. */
public final class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        throw new UnsupportedOperationException("the success state shows the registered view");
    }
}
