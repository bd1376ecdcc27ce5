/*
 * Loads one page of exercise pages for the given exerciseId and id, with the same code handling:
 * 2001 continues, 401 logs out on the main thread and returns, and other codes post NETWORK_ERROR.
 * LOADING and EMPTY are only posted for the first page, where "offset" is 0.
 */
package com.selrivel.homework.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.homework.bean.ExercisePageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeworkRepository.loadRealAndSimulationExercise(
    map: Map<String, Int>,
    exerciseId: String,
    id: String,
    exercisePageList: MutableLiveData<List<ExercisePageBean>>
) {
    try {
        // A map without an "offset" key compares null with 0, so that call skips both LOADING and
        // the EMPTY check.
        if (map["offset"] == 0) {
            loadState.postValue(State(StateType.LOADING))
        }
        val apiHomeworkService = getApiTokenService()
        val resultBean =
            apiHomeworkService.getRealAndSimulationExercise(exerciseId, id, map)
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
            if (resultBean.data?.isEmpty() == true) {
                loadState.postValue(State(StateType.EMPTY))
                return
            }
        }
        exercisePageList.postValue(resultBean.data)
        loadState.postValue(State(StateType.SUCCESS))
    } catch (e: Throwable) {
        // Any exception from the service call or from posting the results ends here, and goError
        // reports it through loadState.
        e.goError(loadState)
    }
}
