/*
 * Requests live course content from apiTokenService and publishes the list to the caller's
 * LiveData. When isLoad is true it also reports progress through the repository's shared
 * loadState. A response code of 401 logs the user out instead of publishing anything, and 2001
 * counts as success.
 */
package com.selrivel.learn.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.learn.bean.LiveCourseInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LearningProjectRepository.fetchLivingCourseContent(
    isLoad: Boolean,
    map: Map<String, String>,
    openAndExperienceCourseData: MutableLiveData<List<LiveCourseInfoBean>>
) {
    try {
        // With isLoad false no state is posted at all, and errors are swallowed too.
        if (isLoad) loadState.postValue(State(StateType.LOADING))
        val result = apiTokenService.getLivingCourseContent(map)
        when (result.code) {
            // Logout runs on the main thread, and neither data nor state is posted for this code.
            401 -> withContext(Dispatchers.Main) { UserContext.instance.logoutSuccess() }
            2001 -> {
                if (isLoad) {
                    loadState.postValue(
                        when {
                            // Only a non-null empty list counts as empty; null data is reported as success
                            result.data?.isEmpty() == true -> {
                                State(StateType.EMPTY)
                            }
                            else -> {
                                State(StateType.SUCCESS)
                            }
                        }
                    )
                }
                // The list is published even when it is null or empty.
                openAndExperienceCourseData.postValue(result.data)
            }
            else -> {
                if (isLoad) {
                    // Both values are posted in order, but postValue dispatches only the latest
                    // pending value, so an observer may see just EMPTY.
                    loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    loadState.postValue(State(StateType.EMPTY))
                }
            }
        }

    } catch (e: Throwable) {
        // Any Throwable, including failures from the API call, goes to goError only when isLoad is
        // set.
        if (isLoad) goError(e, loadState)
    }
}
