/*
 * Defines the contract that UserContext forwards its login and loginOut calls to.
 */
package com.selrivel.common.usermanger.login.state

import android.content.Context

interface UserState {
    //登录
    fun login(context: Context?)

    //注销，移除缓存中的token
    fun loginOut(context: Context?)
}
