/*
 * Loads a page of commit entries for one classroom. It uses the token-backed service when the user
 * is logged in and the plain service otherwise. Results go into the caller's LiveData and outcomes
 * into the repository's shared loadState. Only the first page (offset 0) shows the loading and
 * empty states.
 */
package com.selrivel.course

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.bean.CommitBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ClassProjectRepository.requestCourseCommitInfo(
    map: Map<String, Int>,
    classroomId: Int,
    data: MutableLiveData<List<CommitBean>>
) {
    try {
        if (map["offset"] == 0) {
            loadState.postValue(State(StateType.LOADING)) //正在加载中状态
        }
        val result = if (UserContext.instance.isLogin) {//已登录
            apiTokenService.getCourseCommitInfo(classroomId, map)
        } else {//未登录
            apiService.getCourseCommitInfo(classroomId, map)
        }
        when (result.code) {
            2001 -> {
                if (map["offset"] == 0) {
                    // Null data is not treated as empty, so it is posted along with SUCCESS.
                    if (result.data?.isEmpty() == true) {
                        loadState.postValue(State(StateType.EMPTY)) //空布局状态
                        return
                    }
                }
                data.postValue(result.data)
                loadState.postValue(State(StateType.SUCCESS)) //成功状态
            }
            // On 401 the user is logged out on the main thread, and loadState is left unchanged.
            401 -> withContext(Dispatchers.Main) { UserContext.instance.logoutSuccess() }
            else -> loadState.postValue(
                State(
                    StateType.NETWORK_ERROR,
                    "网络异常",
                    0
                )
            ) //网络异常状态
        }
    } catch (e: Throwable) {
        e.goError(loadState)
    }
}
