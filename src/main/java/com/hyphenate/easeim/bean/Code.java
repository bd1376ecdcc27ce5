package com.hyphenate.easeim.bean;

/**
 * A reply that carries only its outcome: code 200 on success, else mess says why.
 */
public class Code {
    private int code;
    private String mess;

    public int getCode() {
        return code;
    }

    public String getMess() {
        return mess;
    }
}
