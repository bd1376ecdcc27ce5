/*
 * Callback contract with a refresh action and a switch that turns pull on or off.
 */
package com.weldemex.kuozhi.v4.view.contract;

public interface HeadContract {

    void onRefresh();

    void onPullEnable(boolean enable);
}
