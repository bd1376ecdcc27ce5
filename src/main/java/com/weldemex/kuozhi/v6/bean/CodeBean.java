package com.weldemex.kuozhi.v6.bean;

/** The answer to a request that returns only its outcome. */
public class CodeBean {
    private int code;

    public int getCode() {
        return code;
    }
}
