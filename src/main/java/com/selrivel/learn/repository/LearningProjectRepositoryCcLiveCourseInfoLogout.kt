/*
 * Ends the user's session through UserContext's logoutSuccess, always run on the main dispatcher.
 */
package com.selrivel.learn.repository

import com.selrivel.common.usermanger.login.UserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ccLiveCourseInfoLogout() {
    withContext(Dispatchers.Main) {
        UserContext.instance.logoutSuccess()
    }
}
