/*
 * Calls UserContext's logout handler directly on whatever thread invokes it.
 */
package com.selrivel.learn.repository

import com.selrivel.common.usermanger.login.UserContext

fun logoutForOpenCourseDetail() {
    UserContext.instance.logoutSuccess()
}
