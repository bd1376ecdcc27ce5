/*
 * Calls UserContext's logoutSuccess on the calling thread; no other work.
 */
package com.selrivel.mineinfo.repository

import com.selrivel.common.usermanger.login.UserContext

fun payOrderInvoiceLogout() {
    UserContext.instance.logoutSuccess()
}
