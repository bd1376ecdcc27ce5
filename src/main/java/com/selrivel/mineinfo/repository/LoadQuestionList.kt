/*
 * Fetches a page of questions through the token service, reports progress on the repository's
 * loadState, and posts the list into the caller's LiveData on success.
 */
package com.selrivel.mineinfo.repository

import androidx.lifecycle.MutableLiveData

import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.mineinfo.ask.AskQuestionBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MineRepository.loadQuestionList(map: MutableMap<String, Int>,liveData:MutableLiveData<List<AskQuestionBean>>){
    try {
        // Only the first page (offset 0) posts LOADING, so later pages load without it.
        if (map["offset"] == 0) {
            loadState.postValue(State(StateType.LOADING))
        }
        val result = apiTokenService.getQuestionList(map)
        when (result.code) {
            401 -> {
                // A 401 runs logoutSuccess on the main dispatcher and posts nothing to loadState.
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
            2001 -> {
                liveData.postValue(result.data)
                loadState.postValue(State(StateType.SUCCESS))
            }
            else -> {
                // Every other code posts NETWORK_ERROR with a fixed message.
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            }
        }
    }catch (e:Throwable){
        e.goError(loadState)
    }
}
