/*
 * Calls UserContext's logout directly, on the caller's dispatcher, with no request.
 */
package com.selrivel.learn.repository

import com.selrivel.common.usermanger.login.UserContext

internal suspend fun LearningProjectRepository.putLessonProgressLogout(){
    UserContext.instance.logoutSuccess()
}
