/*
 * Receives the id of a question the user answered correctly.
 */
package com.weldemex.kuozhi.v6.timu.fragment;

public interface DoneTrueCallBack {
    void callBack(String id);
}
