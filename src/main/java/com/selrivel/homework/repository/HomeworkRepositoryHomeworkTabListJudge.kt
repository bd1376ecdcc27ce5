/*
 * Logs the current user out through UserContext, whatever the caller's reason.
 */
package com.selrivel.homework.repository

import com.selrivel.common.usermanger.login.UserContext

fun handleUnauthorized() {
    UserContext.instance.logoutSuccess()
}
