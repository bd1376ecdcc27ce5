/*
 * Loads one page of questions for a course, using the params map as the paging query. A null
 * courseId skips the request, so after a first-page LOADING no further state is posted. Otherwise
 * codes are handled as in the other loaders.
 */
package com.selrivel.course

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.ask.AskQuestionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClassProjectRepository.loadQuestionList(
    params: Map<String, Int>,
    courseId: String?,
    questionListData: MutableLiveData<List<AskQuestionBean>>
) {
    try {
        // Only the first page shows the loading state
        if (params["offset"] == 0) {
            loadState.postValue(State(StateType.LOADING))
        }
        courseId?.let {
            val response = apiTokenService
                .getQuestionList(it, params)
            when (response.code) {
                // Session expired: log out on the main thread
                401 -> {
                    withContext(Dispatchers.Main) {
                        UserContext.instance.logoutSuccess()
                    }
                }
                2001 -> {
                    // Each page replaces the LiveData value instead of appending to earlier pages.
                    questionListData.postValue(response.data)
                    loadState.postValue(State(StateType.SUCCESS))
                }
                else -> {
                    loadState.postValue(State(StateType.NETWORK_ERROR, "\u7f51\u7edc\u5f02\u5e38", 0))
                }
            }
        } ?: Unit
    } catch (e: Throwable) {
        e.goError(loadState)
    }
}
