/*
 * Fetches the answer details for one item in a course through the repository's token service and
 * reports the result on the shared loadState. No loading state is posted beforehand. Success here
 * is code 2001, which posts the list and then a success state. Code 401 logs out on the main
 * thread, other codes post a network error, and thrown errors go to goError.
 */
package com.selrivel.course

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.NetResult
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.course.ask.AskAnswerDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAskAnswerDetail(
    courseId: String?,
    repository: ClassProjectRepository,
    itemId: String,
    askAnswerDetailData: MutableLiveData<List<AskAnswerDetailBean>>,
) {
    val response: NetResult<List<AskAnswerDetailBean>?> = try {
        // This return exits the whole function, so a null courseId sends no request and posts no
        // state.
        if (courseId == null) return
        repository.apiTokenService.getAskAnswerDetail(courseId, itemId)
    } catch (t: Throwable) {
        goError(t, repository.loadState)
        return
    }
    try {
        when (response.code) {
            2001 -> {
                askAnswerDetailData.postValue(response.data)
                repository.loadState.postValue(State(StateType.SUCCESS))
            }
            401 -> withContext(Dispatchers.Main) { askAnswerDetailLogout() }
            else -> repository.loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
        }
    } catch (t: Throwable) {
        goError(t, repository.loadState)
    }
}
