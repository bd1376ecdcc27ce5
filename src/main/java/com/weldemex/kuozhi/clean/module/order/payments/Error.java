package com.weldemex.kuozhi.clean.module.order.payments;

/** The error of a failed API answer, as an ApiResponse holds it. */
public class Error {
    public String code;
    public String message;
}
