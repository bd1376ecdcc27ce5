/*
 * Fetches lesson content for a task id and publishes it to the caller's LiveData, handling
 * response codes as the directory load does. Code 2001 always posts SUCCESS here, even when data
 * is null.
 */
package com.selrivel.course

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.bean.CoursePlayInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClassProjectRepository.loadLessonContent(
    isShowDialog: Boolean,
    taskId: String,
    lessonContentData: MutableLiveData<CoursePlayInfoBean>
) {
    try {
        if (isShowDialog) loadState.postValue(State(StateType.LOADING))
        // Unlike the directory load, this uses the token service whatever the login state.
        val response = apiTokenService.getLessonContent(taskId)
        when (response.code) {
            // Session expired: log out on the main thread
            401 -> {
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
            2001 -> {
                lessonContentData.postValue(response.data)
                loadState.postValue(State(StateType.SUCCESS))
            }
            else -> {
                // The error state carries a fixed message and 0 as its last argument, as in the
                // other loaders.
                loadState.postValue(State(StateType.NETWORK_ERROR, "\u7f51\u7edc\u5f02\u5e38", 0))
            }
        }
    } catch (e: Throwable) {
        e.goError(loadState)
    }
}
