package com.selrivel.course

import com.selrivel.common.usermanger.login.UserContext

/** Logout on HTTP 401. */
internal fun chooseProjectLogout() = UserContext.instance.logoutSuccess()
