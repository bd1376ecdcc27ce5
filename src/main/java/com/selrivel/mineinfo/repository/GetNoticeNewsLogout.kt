/*
 * Hands logout to logoutSuccess() on UserContext's shared instance, with no arguments.
 */
package com.selrivel.mineinfo.repository

import com.selrivel.common.usermanger.login.UserContext

/** 退出登录 */
internal fun getNoticeNewsLogout() {
    UserContext.instance.logoutSuccess()
}
