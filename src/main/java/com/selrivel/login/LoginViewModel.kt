/*
 * Forwards each UI request to the repository inside a coroutine and gives it the LiveData that
 * carries the outcome, so the methods return nothing and observers read results from the fields.
 * Coroutines run in viewModelScope, so they are cancelled once the ViewModel is cleared.
 */
package com.selrivel.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrivel.common.baseviewmodel.BaseViewModel
import com.selrivel.common.usermanger.login.UserInfoBean
import com.selrivel.login.bean.DragCaptchaBean
import com.selrivel.login.bean.PutTokenBean
import com.selrivel.login.bean.SendMessageBean
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : BaseViewModel<LoginRepository>(application) {
    /**
     * Each LiveData field is handed to exactly one repository call below, so observers of a field
     * see only that call's outcomes.
     */
    val loginData = MutableLiveData<UserInfoBean>()
    val getTokenData = MutableLiveData<DragCaptchaBean>()
    val putTokenData = MutableLiveData<PutTokenBean>()
    /**
     * Only putToken passes this field, as a second target beside putTokenData.
     */
    val putTokenErrorData = MutableLiveData<Any>()
    val registerData = MutableLiveData<Any>()
    val forgetPasswordData = MutableLiveData<Any>()
    val sendMessageData = MutableLiveData<SendMessageBean>()
    fun login(params: String) {
        viewModelScope.launch {
            mRespository.login(params, loginData)
        }
    }

    fun getToken(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            mRespository.getToken(hashMap, getTokenData)
        }
    }

    fun putToken(jsontoken: String) {
        viewModelScope.launch {
            // Both targets go to the repository, letting observers watch this call's success and
            // error paths separately.
            mRespository.putToken(jsontoken, putTokenData,putTokenErrorData)
        }
    }


    fun sendMessage(hashMap: HashMap<String, String>) {
        viewModelScope.launch {
            mRespository.sendMessage(hashMap, sendMessageData)
        }
    }
    fun register(params: HashMap<String, String>) {
        viewModelScope.launch {
            mRespository.register(params, registerData)
        }
    }
    /**
     * The phone value travels to the repository apart from params.
     */
    fun forgetPassword(params: Map<String,String>,phone:String) {
        viewModelScope.launch {
            mRespository.forgetPassword(params,phone, forgetPasswordData)
        }
    }
}
