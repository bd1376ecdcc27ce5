/*
 * Runs the logout on the main dispatcher, so callers can invoke it from a background coroutine.
 */
package com.selrivel.learn.repository

import com.selrivel.common.usermanger.login.UserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Describe 退出当前用户登录
 */
suspend fun commitYourAnswerLogout() {
    withContext(Dispatchers.Main) {
        UserContext.instance.logoutSuccess()
    }
}
