package com.weldemex.kuozhi.clean.bean;

/**
 * An EventBus event carrying one value; the login screen posts it (sticky) with code 3 after a
 * login.
 */
public class MessageEvent<T> {
    private final T data;

    public MessageEvent(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
