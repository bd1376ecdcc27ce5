package com.selrivel.common.http

/**
 * Kind of screen state carried by State.type. TIP is a toast message.
 */
public enum class StateType {
    /**
     * 正在加载
     */
    LOADING,
    /**
     * 请求成功
     */
    SUCCESS,
    /**
     * 请求出现错误
     */
    ERROR,
    /**
     * 网络问题
     */
    NETWORK_ERROR,
    /**
     * 数据为空
     */
    EMPTY,
    /**
     * Toast 消息
     */
    TIP
}
