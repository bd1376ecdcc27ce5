/*
 * Fetches sign-in records from the OA service using the caller's query map. It follows
 * loadQuestionList but keys on page number and the result's errcode.
 */
package com.selrivel.mineinfo.repository

import androidx.lifecycle.MutableLiveData

import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.mineinfo.bean.SignInRecordBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun  MineRepository.loadSignInRecordList(page:Int,hashMap: HashMap<String,String>,signInRecordData:MutableLiveData<SignInRecordBean>){
    try {
        // Here page 1 is the first page, so only it posts LOADING.
        if (page == 1) {
            loadState.postValue(State(StateType.LOADING))
        }
        val result = apiOaService.getSignInRecordList(hashMap)
        when (result.errcode) {
            401 -> {
                withContext(Dispatchers.Main){
                    UserContext.instance.logoutSuccess()
                }

            }
            // Success here is errcode 200, and SUCCESS is posted before the data.
            200 -> {
                loadState.postValue(State(StateType.SUCCESS))
                signInRecordData.postValue(result.data)
            }
            else -> {
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            }
        }
    } catch (e: Throwable) {
        // Any thrown error is passed to goError along with loadState.
        e.goError(loadState)
    }
}
