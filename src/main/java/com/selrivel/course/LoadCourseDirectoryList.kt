/*
 * Loads a classroom's course directory and reports the outcome on the repository's shared
 * loadState. Logged-out users go through the plain service. Code 2001 publishes the list, 401 logs
 * the user out on the main thread, other codes post a network error, and a thrown error goes to
 * goError.
 */
package com.selrivel.course

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.bean.CourseDirectoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClassProjectRepository.loadCourseDirectoryList(
    isShowDialog: Boolean,
    classroomId: Int,
    courseDirectoryList: MutableLiveData<List<CourseDirectoryBean>>
) {
    try {
        // LOADING is posted only on request, but the result states below are posted either way.
        if (isShowDialog) loadState.postValue(State(StateType.LOADING))
        // Logged-in users go through the token-authenticated service
        val response = if (UserContext.instance.isLogin) {
            apiTokenService
        } else {
            apiService
        }.getCourseDirectoryList(classroomId)
        when (response.code) {
            // Session expired: log out on the main thread
            401 -> {
                // This path posts no loadState, so a visible LOADING stays until something else
                // changes it.
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
            }
            2001 -> {
                courseDirectoryList.postValue(response.data)
                // Null data posts SUCCESS, since null == true is false; only a non-null empty list
                // posts EMPTY.
                if (response.data?.isEmpty() == true) {
                    loadState.postValue(State(StateType.EMPTY))
                } else {
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
            else -> {
                loadState.postValue(State(StateType.NETWORK_ERROR, "\u7f51\u7edc\u5f02\u5e38", 0))
            }
        }
    } catch (e: Throwable) {
        e.goError(loadState)
    }
}
