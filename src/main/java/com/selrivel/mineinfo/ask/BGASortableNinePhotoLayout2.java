/*
 * Lets the feedback screen register a listener typed to this subclass. setDelegate wraps the given
 * Delegate in the course module's Delegate. Each of the four callbacks is then forwarded with this
 * view in place of the layout argument, while positions, the tapped model and the model list pass
 * through unchanged.
 */
package com.selrivel.mineinfo.ask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The photo grid of the feedback screen: the course module's grid, whose taps reach this screen's
 * Delegate with this view.
 */
public class BGASortableNinePhotoLayout2 extends com.selrivel.course.view.BGASortableNinePhotoLayout2 {

    /**
     * Declares the same four callbacks as the course module's Delegate, but typed to this
     * subclass.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    /**
     * Both constructors pass straight through to the course module's grid.
     */
    public BGASortableNinePhotoLayout2(Context context) {
        super(context);
    }

    public BGASortableNinePhotoLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * delegate must not be null, because the adapter dereferences it on every callback. A null
     * would only fail with a NullPointerException when the grid first fires a callback.
     */
    public void setDelegate(Delegate delegate) {
        // The argument has the course module's Delegate type, so this call resolves to the
        // superclass setDelegate rather than calling itself.
        setDelegate(new com.selrivel.course.view.BGASortableNinePhotoLayout2.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(com.selrivel.course.view.BGASortableNinePhotoLayout2 layout, View view, int position, ArrayList<String> models) {
                // Passes BGASortableNinePhotoLayout2.this, not the incoming layout, so the callee
                // receives the subclass type.
                delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout2.this, view, position, models);
            }

            @Override
            public void onClickDeleteNinePhotoItem(com.selrivel.course.view.BGASortableNinePhotoLayout2 layout, View view, int position, String model, ArrayList<String> models) {
                delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout2.this, view, position, model, models);
            }

            @Override
            public void onClickNinePhotoItem(com.selrivel.course.view.BGASortableNinePhotoLayout2 layout, View view, int position, String model, ArrayList<String> models) {
                delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout2.this, view, position, model, models);
            }

            @Override
            public void onNinePhotoItemExchanged(com.selrivel.course.view.BGASortableNinePhotoLayout2 layout, int fromPosition, int toPosition, ArrayList<String> models) {
                // fromPosition and toPosition are forwarded exactly as given.
                delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout2.this, fromPosition, toPosition, models);
            }
        });
    }
}
