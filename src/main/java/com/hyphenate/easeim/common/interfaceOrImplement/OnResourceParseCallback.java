package com.hyphenate.easeim.common.interfaceOrImplement;

/**
 * What a screen does with a Resource (see parseResource of its activity): onSuccess with the data,
 * or onError with the code and message; the error message is shown unless hideErrorMsg is set.
 */
public abstract class OnResourceParseCallback<T> {
    public final boolean hideErrorMsg;

    public OnResourceParseCallback(boolean hideErrorMsg) {
        this.hideErrorMsg = hideErrorMsg;
    }

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
    }

    public void onLoading(T data) {
    }

    public void hideLoading() {
    }
}
