/*
 * In this logged-in UserState, login and loginOut calls have no effect.
 */
package com.selrivel.common.usermanger.login.login

import android.content.Context
import com.selrivel.common.usermanger.login.state.UserState

class LoginState : UserState {

    override fun login(context: Context?) {}

    override fun loginOut(context: Context?) {}

}
