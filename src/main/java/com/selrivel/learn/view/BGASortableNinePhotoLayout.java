/*
 * Wraps the course module's sortable photo grid so that callers register a Delegate typed to this
 * class. setDelegate builds an adapter for the parent's Delegate. Its four callbacks pass every
 * argument through unchanged except the layout, which is always replaced by this view.
 */
package com.selrivel.learn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.selrivel.course.view.BGASortableNinePhotoLayout2;

import java.util.ArrayList;

/**
 * The photo grid of the learning ask screen: the course module's grid, whose taps reach this
 * screen's Delegate with this view.
 */
public class BGASortableNinePhotoLayout extends BGASortableNinePhotoLayout2 {

    /**
     * Has the same four callbacks as the parent's Delegate, but each one receives this class as
     * the layout.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    public BGASortableNinePhotoLayout(Context context) {
        super(context);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        // The argument is the parent's Delegate type, so this call picks the parent's setDelegate
        // overload and does not recurse. The adapter captures delegate for every later callback.
        setDelegate(new BGASortableNinePhotoLayout2.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout2 layout, View view, int position, ArrayList<String> models) {
                // The parent's layout argument is dropped in favor of this view, so the receiver
                // gets this subclass without a cast.
                delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, view, position, models);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout2 layout, View view, int position, String model, ArrayList<String> models) {
                delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, view, position, model, models);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout2 layout, View view, int position, String model, ArrayList<String> models) {
                delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, view, position, model, models);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout2 layout, int fromPosition, int toPosition, ArrayList<String> models) {
                // Positions and the models list reach the delegate exactly as the parent passed
                // them.
                delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, models);
            }
        });
    }
}
