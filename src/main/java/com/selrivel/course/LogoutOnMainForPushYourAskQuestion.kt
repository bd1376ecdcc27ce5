/*
 * Logs the current user out through UserContext, with no thread switch of its own.
 */
package com.selrivel.course

import com.selrivel.common.usermanger.login.UserContext

fun ClassProjectRepository.logoutOnMainForPushYourAskQuestion() {
    UserContext.instance.logoutSuccess()
}
