/*
 * Called by loadAliPlayerInfo on code 401, and delegates to UserContext.instance.logoutSuccess.
 */
package com.selrivel.course

import com.selrivel.common.usermanger.login.UserContext

internal fun aliPlayerInfoLogout() = UserContext.instance.logoutSuccess()
