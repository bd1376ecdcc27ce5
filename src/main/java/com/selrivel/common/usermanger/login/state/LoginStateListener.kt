/*
 * Defines login-change callbacks whose default bodies do nothing, so implementers override only
 * what they need.
 */
package com.selrivel.common.usermanger.login.state

interface LoginStateListener {
    fun loginSuccess() {}

    fun loginOutSuccess() {}
}
