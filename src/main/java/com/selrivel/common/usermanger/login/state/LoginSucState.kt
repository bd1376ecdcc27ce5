/*
 * Acts as a global registry that passes each login or logout notification from UserContext to
 * every registered listener.
 */
package com.selrivel.common.usermanger.login.state

object LoginSucState {
    var listeners: ArrayList<LoginStateListener> = ArrayList()

    fun addListener(listener: LoginStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: LoginStateListener) {
        listeners.remove(listener)
    }

    /**
     * Calls listeners in the order they were added, once per registration. Listeners must not add
     * or remove themselves during this loop.
     */
    fun notifyLoginState(isLogin: Boolean) {
        for (listener in listeners) {
            if (isLogin) {
                listener.loginSuccess()
            } else {
                listener.loginOutSuccess()
            }
        }
    }
}
