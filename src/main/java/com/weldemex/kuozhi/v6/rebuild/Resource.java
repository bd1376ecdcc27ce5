/*
 * Carries one response or state: a payload, an integer status code and an optional message. The
 * code comes either from ResourceError constants or from the server. Static factories pick the
 * code for success, for loading with progress data, for start with a message, and for error with a
 * code the caller gives.
 */
package com.weldemex.kuozhi.v6.rebuild;

import android.text.TextUtils;

import java.util.Objects;

public class Resource<T> {

    public T data;
    public int code;
    public String msg;

    public Resource(T data, int code) {
        this.data = data;
        this.code = code;
    }

    public Resource(T data, int code, String msg) {
        this.data = data;
        this.code = code;
        this.msg = msg;
    }


    public static <T> Resource<T> success(T data) {
        return new Resource<>(data, ResourceError.SUCCESS);
    }

    public static <T> Resource<T> error(int code, T data) {
        return new Resource<>(data, code);
    }

    /**
     * An empty or null message is not stored, so msg stays null rather than holding an empty
     * string.
     */
    public static <T> Resource<T> error(int code, String msg, T data) {
        if (TextUtils.isEmpty(msg)) {
            return new Resource<>(data, code);
        }
        return new Resource<>(data, code, msg);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(data, ResourceError.LOADING);
    }

    public static <T> Resource<T> start(String msg) {
        return new Resource<>(null, ResourceError.STRAT,msg);
    }

    /**
     * Equality compares code, data and msg together, and hashCode uses the same three fields so
     * the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Resource<?> resource = (Resource<?>) o;
        return code == resource.code &&
                Objects.equals(data, resource.data) &&
                Objects.equals(msg, resource.msg);
    }

    @Override
    public int hashCode() {
        return Objects.hash(data, code, msg);
    }
}
