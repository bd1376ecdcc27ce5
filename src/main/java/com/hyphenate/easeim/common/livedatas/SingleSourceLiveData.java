package com.hyphenate.easeim.common.livedatas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData that hands on the values of one source at a time: a new source replaces the last one,
 * whose later values no longer come through.
 */
public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    private LiveData<T> source;
    private final Observer<T> observer = this::setValue;

    public void setSource(LiveData<T> source) {
        if (this.source == source) {
            return;
        }
        if (this.source != null) {
            this.source.removeObserver(observer);
        }
        this.source = source;
        if (source != null && hasActiveObservers()) {
            source.observeForever(observer);
        }
    }

    @Override
    protected void onActive() {
        if (source != null) {
            source.observeForever(observer);
        }
    }

    @Override
    protected void onInactive() {
        if (source != null) {
            source.removeObserver(observer);
        }
    }
}
