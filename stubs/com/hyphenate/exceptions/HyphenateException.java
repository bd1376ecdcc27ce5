// Stand-in for the chat SDK, written for this app from its call sites; not the library's code.
package com.hyphenate.exceptions;

/** A chat request that failed. */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
