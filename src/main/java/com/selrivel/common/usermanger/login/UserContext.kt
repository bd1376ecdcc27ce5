/*
 * Keeps the app-wide login state as a lazily created singleton and also acts as a key-value store
 * over the default MMKV instance. Calls to login and loginOut go to the current UserState, which
 * is chosen at startup from the persisted isLogin flag. loginSuccess and logoutSuccess update that
 * flag, swap the state object and then notify the LoginSucState listeners. User info is stored as
 * a JSON string under the "user_info" key.
 */
package com.selrivel.common.usermanger.login

import android.content.Context
import com.selrivel.common.until.Preference
import com.selrivel.common.usermanger.login.login.LoginState
import com.selrivel.common.usermanger.login.loginout.LogoutState
import com.selrivel.common.usermanger.login.state.LoginSucState
import com.selrivel.common.usermanger.login.state.UserState
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV

/**
 * The private constructor makes instance the only way in, and lazy builds it once, on first
 * access.
 */
class UserContext private constructor() {
    companion object {
        val instance: UserContext by lazy { UserContext() }
    }

    //存登录状态到本地
    var isLogin by Preference("user/login", false)
    var mState: UserState

    /**
     * This runs after isLogin's delegate is set up, so a flag saved in an earlier run picks the
     * starting state.
     */
    init {
        //登录状态模式变更
        mState = if (isLogin) LoginState() else LogoutState()
    }

    fun login(context: Context?) {
        mState.login(context)
    }

    fun loginOut(context: Context?) {
        mState.loginOut(context)
    }

    /**
     * The flag and state change before listeners are notified, so a listener that reads isLogin
     * sees the new value.
     */
    fun loginSuccess() {
        isLogin = true
        mState = LoginState()
        LoginSucState.notifyLoginState(isLogin)
    }

    /**
     * As in loginSuccess, storage and state are reset before listeners run.
     */
    fun logoutSuccess() {
        isLogin = false
        Preference.clear()
        mState = LogoutState()

        LoginSucState.notifyLoginState(isLogin)
    }

    //MMKV
    fun saveData(key: String, data: Any) {
        // Dispatches on the runtime class name. An Int passed as Any is boxed, so its class name
        // is "Integer". Values of any other type, such as a Double, are not stored.
        when (data::class.java.simpleName) {
            "String" -> MMKV.defaultMMKV().encode(key, data as String)
            "Integer" -> MMKV.defaultMMKV().encode(key, data as Int)
            "Long" -> MMKV.defaultMMKV().encode(key, data as Long)
            "Float" -> MMKV.defaultMMKV().encode(key, data as Float)
            "Boolean" -> MMKV.defaultMMKV().encode(key, data as Boolean)
        }
    }

    /**
     * The type of defValue picks the MMKV getter; for example, getData("n", 0) reads an int and
     * falls back to 0. It returns null when defValue is none of the five types.
     */
    fun getData(key: String, defValue: Any): Any? {
        when (defValue::class.java.simpleName) {
            "String" -> return MMKV.defaultMMKV().getString(key, defValue as String?)
            "Integer" -> return MMKV.defaultMMKV().getInt(key, (defValue as Int?)!!)
            "Long" -> return MMKV.defaultMMKV().getLong(key, (defValue as Long?)!!)
            "Float" -> return MMKV.defaultMMKV().getFloat(key, (defValue as Float?)!!)
            "Boolean" -> return MMKV.defaultMMKV().getBoolean(key, (defValue as Boolean?)!!)
        }
        return null
    }

    fun clear() {
        MMKV.defaultMMKV().clear()
    }

    fun remove(key: String) {
        MMKV.defaultMMKV().remove(key)
    }

    fun contains(key: String): Boolean {
        return MMKV.defaultMMKV().contains(key)
    }

    fun getAll(): MutableMap<String, *>? {
        return MMKV.defaultMMKV().getAll()
    }

    fun saveUserInfo(userInfo: UserInfoBean) {
        val json = GsonUtils.toJson(userInfo)
        saveData("user_info", json)
    }

    val userInfo: UserInfoBean? get() {
        // When the key is missing, the default is returned and the getter yields null.
        val json = getData("user_info", "").toString()
        return if (json.isNotEmpty()) {
            GsonUtils.fromJson(json, UserInfoBean::class.java)
        } else {
            null
        }
    }

    /**
     * This checks only that the key exists, not that its value parses as JSON.
     */
    fun hasUserInfo(): Boolean {
        return contains("user_info")
    }

    fun removeUserInfo() {
        remove("user_info")
    }
}
