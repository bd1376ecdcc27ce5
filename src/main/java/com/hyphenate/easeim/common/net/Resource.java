package com.hyphenate.easeim.common.net;

/**
 * The outcome of a chat request as a screen observes it: its status, the data of a success, or
 * the error code and message of a failure.
 */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final int errorCode;
    public final String message;

    private Resource(Status status, T data, int errorCode, String message) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int errorCode, String message) {
        return new Resource<>(Status.ERROR, null, errorCode, message);
    }
}
