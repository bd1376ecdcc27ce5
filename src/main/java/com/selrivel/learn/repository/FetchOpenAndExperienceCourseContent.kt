/*
 * Loads open-course or experience-course pages from apiService, choosing the request by type, and
 * posts the list to the matching LiveData. The map's "offset" entry marks the first page: offset 0
 * posts LOADING and lets an empty result become EMPTY. Later pages always publish data and
 * SUCCESS. A type other than the two handled ones makes no request.
 */
package com.selrivel.learn.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.learn.bean.ExperienceCourseBean
import com.selrivel.learn.bean.OpenCourseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LearningProjectRepository.fetchOpenAndExperienceCourseContent(
    map: Map<String, Int>,
    type: String,
    openCourseBeanList: MutableLiveData<List<OpenCourseBean>>,
    experienceCourseData: MutableLiveData<List<ExperienceCourseBean>>
) {
    try {
        // A missing "offset" key gives null, which skips LOADING and never counts as the first
        // page.
        val offset = map["offset"]
        offset?.takeIf { it == 0 }?.let {
            loadState.postValue(State(StateType.LOADING))
        }
        when (type) {
            "OPEN_COURSE" -> {
                val result = apiService.getOpenCourseContent(map)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) { UserContext.instance.logoutSuccess() }
                    // For example, offset 0 with [] posts EMPTY only. Offset 20 with [] posts []
                    // and then SUCCESS.
                    2001 -> if (offset == 0 && result.data?.isEmpty() == true) {
                        loadState.postValue(State(StateType.EMPTY))
                    } else {
                        openCourseBeanList.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            }
            "EXPERIENCE_COURSE" -> {
                val result = apiService.getExperienceCourseContent(map)
                when (result.code) {
                    401 -> withContext(Dispatchers.Main) { UserContext.instance.logoutSuccess() }
                    2001 -> if (offset == 0 && result.data?.isEmpty() == true) {
                        loadState.postValue(State(StateType.EMPTY))
                    } else {
                        experienceCourseData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            }
        }

    } catch (e: Throwable) {
        // Unlike the living-course fetch, errors always reach goError here because there is no
        // flag.
        goError(e, loadState)
    }
}
