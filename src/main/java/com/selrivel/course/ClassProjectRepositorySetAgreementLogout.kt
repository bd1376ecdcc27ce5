/*
 * Does the same single step as the lesson-progress logout: it calls UserContext's logoutSuccess.
 */
package com.selrivel.course

import com.selrivel.common.usermanger.login.UserContext

    internal fun setAgreementLogout() {
        UserContext.instance.logoutSuccess()
    }
