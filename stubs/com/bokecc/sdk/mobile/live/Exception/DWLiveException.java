// Stand-in for the CC live SDK, written for this app from its call sites; not the library's code.
package com.bokecc.sdk.mobile.live.Exception;

/** A failed live or replay login; the message says why. */
public class DWLiveException extends Exception {

    public DWLiveException(String message) {
        super(message);
    }
}
