/*
 * Suspending wrapper that only logs the current user out through UserContext.
 */
package com.selrivel.course

import com.selrivel.common.usermanger.login.UserContext

/**
 * logout
 */
suspend fun logoutAfterBannerList() {
    UserContext.instance.logoutSuccess()
}
