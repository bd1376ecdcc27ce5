/*
 * Fetches Ali player authorization info for the given query map and reports the outcome through
 * the repository's shared loadState. When isShowDialog is true, a loading state is posted before
 * the request. If the service call throws, goError takes the error and the function stops there.
 * Code 0 posts the data and then a success state. Code 401 triggers logout, and any other code
 * posts a network error.
 */
package com.selrivel.course

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.BaseResponse
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.course.bean.AliPlayInfoAuthBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAliPlayerInfo(
    repository: ClassProjectRepository,
    isShowDialog: Boolean,
    hashMap: Map<String, String>,
    aliPlayerInfo: MutableLiveData<AliPlayInfoAuthBean>,
) {
    if (isShowDialog) {
        repository.loadState.postValue(State(StateType.LOADING))
    }
    val response: BaseResponse<AliPlayInfoAuthBean?> = try {
        repository.testService.getAliPlayerInfo(hashMap)
    } catch (t: Throwable) {
        goError(t, repository.loadState)
        return
    }
    try {
        when (response.code) {
            0 -> {
                aliPlayerInfo.postValue(response.data)
                repository.loadState.postValue(State(StateType.SUCCESS))
            }
            // Logout runs on the main dispatcher, while the postValue calls work from any thread.
            401 -> withContext(Dispatchers.Main) { aliPlayerInfoLogout() }
            else -> repository.loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
        }
    } catch (t: Throwable) {
        goError(t, repository.loadState)
    }
}
