/*
 * Fetches one page of questions with the given query map, delivering the list to the caller's
 * LiveData and the outcome to the repository's shared loadState. Code 401 logs the user out on the
 * main thread, and any thrown error goes to goError with the same loadState.
 */
package com.selrivel.learn.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.learn.bean.AskQuestionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LearningProjectRepository.getQuestionListRequest(map: MutableMap<String, Int>, data: MutableLiveData<List<AskQuestionBean>>) {
    try {
        // Only the first page, offset 0, posts the loading state; a request with offset 20 loads
        // silently.
        if (map["offset"] == 0) {
            loadState.postValue(State(StateType.LOADING))
        }
        val result = apiTokenService.getQuestionList(map)
        when (result.code) {
            2001 -> {
                // A non-null empty list becomes EMPTY with the server message; any other value is
                // posted before SUCCESS.
                if (result.data != null && result.data?.isEmpty() == true) {
                    loadState.postValue(State(StateType.EMPTY, result.msg, 0))
                } else {
                    data.postValue(result.data)
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
            2000 -> {
                loadState.postValue(State(StateType.EMPTY,result.msg, 0))
            }
            else -> {
                loadState.postValue(State(StateType.NETWORK_ERROR,"网络异常", 0))
            }
        }
    }catch (e:Throwable){
        goError(e,loadState)
    }
}
