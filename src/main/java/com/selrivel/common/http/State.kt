package com.selrivel.common.http

/**
 * 界面状态数据集合
 */
public data class State(var type: StateType, var msg: String = "", var code: Int = -1)
