package com.selrivel.course

import com.selrivel.common.usermanger.login.UserContext

/**
 * 401 handler for the agreement sign request.
 */
internal fun agreementSignLogout() = UserContext.instance.logoutSuccess()
