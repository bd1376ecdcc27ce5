/*
 * Sends a network response to one of three handlers the caller supplies, chosen by its status
 * code. There is one overload for each of four response wrapper types, and they differ only in
 * which field holds the code and which value means success. On 401, onFailed4Login runs first, and
 * only if it returns true (its default) is the user logged out. Every other code goes to onFailed.
 * onSuccess and onFailed default to empty lambdas, so callers pass only the cases they care about.
 */
package com.selrivel.common.http

import com.selrivel.common.usermanger.login.UserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun <T> NetResult<T>.judge(
    onSuccess: NetResult<T>.() -> Unit = {},
    onFailed: NetResult<T>.() -> Unit = {},
    onFailed4Login: NetResult<T>.() -> Boolean = { true }
) {
    when (this.code) {
        2001 -> {
            onSuccess()
        }

        401 -> {
            //token失效
            if (onFailed4Login()) {
                // Logout runs on the main dispatcher and judge suspends until it returns;
                // returning false from onFailed4Login skips it so the caller can handle the
                // expired token itself.
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
        }

        else -> {
            onFailed()
        }
    }
}

suspend inline fun <T> NetResultPayOrderList<T>.judge(
    onSuccess: NetResultPayOrderList<T>.() -> Unit = {},
    onFailed: NetResultPayOrderList<T>.() -> Unit = {},
    onFailed4Login: NetResultPayOrderList<T>.() -> Boolean = { true }
) {
    when (this.code) {
        2001 -> {
            onSuccess()
        }

        401 -> {
            //token失效
            if (onFailed4Login()) {
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
        }

        else -> {
            onFailed()
        }
    }
}
suspend inline fun <T> BaseResponse<T>.judge(
    onSuccess: BaseResponse<T>.() -> Unit = {},
    onFailed: BaseResponse<T>.() -> Unit = {},
    onFailed4Login: BaseResponse<T>.() -> Boolean = { true }
) {
    when (this.code) {
        // BaseResponse treats 0 as success, unlike the 2001 used by NetResult and
        // NetResultPayOrderList.
        0 -> {
            onSuccess()
        }

        401 -> {
            //token失效
            if (onFailed4Login()) {
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
        }

        else -> {
            onFailed()
        }
    }
}

suspend inline fun <T> OaResult<T>.judge(
    onSuccess: OaResult<T>.() -> Unit = {},
    onFailed: OaResult<T>.() -> Unit = {},
    onFailed4Login: OaResult<T>.() -> Boolean = { true }
) {
    // OaResult keeps its status in errcode and succeeds on 200.
    when (this.errcode) {
        200 -> {
            onSuccess()
        }

        401 -> {
            //token失效
            if (onFailed4Login()) {
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
        }

        else -> {
            onFailed()
        }
    }
}
