/*
 * Delegates straight to UserContext.instance.logoutSuccess and returns its result unchanged.
 */
package com.selrivel.course

import com.selrivel.common.usermanger.login.UserContext

internal fun courseTabListLogout() = UserContext.instance.logoutSuccess()
