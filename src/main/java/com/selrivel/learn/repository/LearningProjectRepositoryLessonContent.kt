/*
 * Loads one task's lesson content through apiTokenService, posting the data to the caller's
 * LiveData and the status to loadState.
 */
package com.selrivel.learn.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.bean.CoursePlayInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LearningProjectRepository.loadLessonContent(isShowDialog: Boolean, taskId: String, lessonContentData: MutableLiveData<CoursePlayInfoBean>) {
    try {
        // When isShowDialog is false, no LOADING state is posted, but SUCCESS or error states
        // still are.
        if (isShowDialog) {
            loadState.postValue(State(StateType.LOADING))
        }
        val result = apiTokenService.getLessonContent(taskId)
        when (result.code) {
            // A 401 logs the user out on the main thread and posts no new loadState.
            401 -> {
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
            2001 -> {
                // 请求成功
                lessonContentData.postValue(result.data)
                loadState.postValue(State(StateType.SUCCESS))
            }
            else -> {
                // Any code other than 401 or 2001 is reported as a network error.
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            }
        }
    } catch (e: Throwable) {
        // Exceptions thrown by the request are passed to goError along with loadState.
        goError(e, loadState)
    }
}
