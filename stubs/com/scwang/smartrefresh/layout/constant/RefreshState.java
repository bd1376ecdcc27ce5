// Stand-in for SmartRefreshLayout 1.x's RefreshState, written for this app from its call sites:
// the states its headers tell apart; the served 2.x's other states arrive as None.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing;

    public static RefreshState of(com.scwang.smart.refresh.layout.constant.RefreshState state) {
        for (RefreshState value : values()) {
            if (value.name().equals(state.name())) {
                return value;
            }
        }
        return None;
    }
}
