/*
 * Callback contract with a load-more action and a switch that turns push on or off.
 */
package com.weldemex.kuozhi.v4.view.contract;

public interface FootContract {

    void onLoadMore();

    void onPushEnable(boolean enable);
}
