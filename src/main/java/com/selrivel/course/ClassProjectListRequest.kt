/*
 * Fetches a page of class projects, posts the list into the caller's LiveData and reports the
 * outcome through the repository's shared loadState. Only the first page (offset 0) posts the
 * loading state. Only on the first page can an empty result become the empty state. Later pages
 * post whatever list comes back.
 */
package com.selrivel.course

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.bean.CourseProjectBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ClassProjectRepository.requestClassProjectList(
    map: Map<String, Int>,
    data: MutableLiveData<List<CourseProjectBean>>
) {
    try {
        if (map["offset"] == 0) {
            loadState.postValue(State(StateType.LOADING)) //正在加载中状态
        }
        val result = apiService.getClassProjectList(map)
        when (result.code) {
            2001 -> {
                if (map["offset"] == 0) {
                    // Null data does not count as empty, so on the first page it falls through and
                    // is posted with SUCCESS.
                    if (result.data?.isEmpty() == true) {
                        loadState.postValue(State(StateType.EMPTY)) //空布局状态
                        return
                    }
                }
                data.postValue(result.data)
                loadState.postValue(State(StateType.SUCCESS)) //成功状态
            }
            // A 401 logs the user out on the main thread, without posting to loadState here.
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
