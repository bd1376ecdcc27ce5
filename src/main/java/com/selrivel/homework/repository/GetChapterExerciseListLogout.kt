/*
 * Calls logoutSuccess on the shared UserContext instance and does nothing else.
 */
package com.selrivel.homework.repository

import com.selrivel.common.usermanger.login.UserContext

private suspend fun getChapterExerciseListLogout() {
    UserContext.instance.logoutSuccess()
}
