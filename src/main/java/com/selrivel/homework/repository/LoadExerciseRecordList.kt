/*
 * Fetches one page of exercise records through the token service, delivers them to the caller's
 * LiveData and reports progress on the repository's loadState. Response code 2001 is the only one
 * that continues, 401 logs the user out on the main thread and returns without posting a state,
 * and any other code posts NETWORK_ERROR.
 */
package com.selrivel.homework.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.homework.bean.ExerciseRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeworkRepository.loadExerciseRecordList(
    map: Map<String, Int>,
    data: MutableLiveData<List<ExerciseRecord>>
) {
    try {
        if (map["offset"] == 0) {
            loadState.postValue(State(StateType.LOADING))
        }
        val apiHomeworkService = getApiTokenService()
        val resultBean = apiHomeworkService.getExerciseRecordList(map)
        when (resultBean.code) {
            401 -> {
                //登录过期,直接退出
                withContext(Dispatchers.Main) {
                    UserContext.instance.logoutSuccess()
                }
                return
            }
            2001 -> {
            }//正常返回。
            else -> {
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                return
            }
        }

        if (map["offset"] == 0) {
            // Only a non-null empty list counts as empty here, so null data on the first page is
            // posted as is and ends in SUCCESS, as does an empty later page.
            if (resultBean.data?.isEmpty() == true) {
                loadState.postValue(State(StateType.EMPTY))
                return
            }
        }
        data.postValue(resultBean.data)
        loadState.postValue(State(StateType.SUCCESS))
    } catch (e: Throwable) {
        e.goError(loadState)
    }
}
