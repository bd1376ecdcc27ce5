/*
 * Called by loadAskAnswerDetail on code 401, and delegates to UserContext.instance.logoutSuccess.
 */
package com.selrivel.course

import com.selrivel.common.usermanger.login.UserContext

internal fun askAnswerDetailLogout() = UserContext.instance.logoutSuccess()
