/*
 * The two outcomes a Resource can report: success or error.
 */
package com.hyphenate.easeim.common.net;

public enum Status {
    SUCCESS,
    ERROR
}
