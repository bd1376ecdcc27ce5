package com.weldemex.kuozhi.v3.model.base;

/** An API answer that failed: its error. */
public class ApiResponse<E> {
    public E error;
}
