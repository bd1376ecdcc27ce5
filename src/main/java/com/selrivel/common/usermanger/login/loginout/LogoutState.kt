/*
 * In this logged-out UserState, each call opens the login screen; loginOut first removes the
 * stored token and user info.
 */
package com.selrivel.common.usermanger.login.loginout

import android.content.Context
import android.content.Intent
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.common.usermanger.login.state.UserState

class LogoutState : UserState {

    override fun login(context: Context?) {
        goLoginActivity(context)
    }

    override fun loginOut(context: Context?) {
        // This only clears storage; isLogin and mState change in UserContext.logoutSuccess.
        UserContext.instance.remove("user_token")
        UserContext.instance.removeUserInfo()
        goLoginActivity(context)
    }

    /**
     * Starts the screen by implicit action. The new-task flag allows a non-Activity context, and a
     * null context starts nothing.
     */
    private fun goLoginActivity(context: Context?) {
        val intent = Intent()
        intent.action = "android.intent.action.LoginActivity"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
    }

}
