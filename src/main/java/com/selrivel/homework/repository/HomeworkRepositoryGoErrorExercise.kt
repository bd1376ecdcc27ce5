/*
 * Fetches the error-exercise answer sheet for errorId from the token-authenticated API service. It
 * posts the returned items to the caller's LiveData and reports loading, success or failure
 * through the repository's loadState.
 */
package com.selrivel.homework.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.homework.bean.ErrorExerciseItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeworkRepository.runGoErrorExercise(
    isShow: Boolean,
    errorId: String,
    map: Map<String, String>,
    saveCurrentAnswerSheet: MutableLiveData<List<ErrorExerciseItemBean>>,
) {
    try {
        // The LOADING state is posted only when isShow is true, but success and error states are
        // posted either way.
        if (isShow) {
            loadState.postValue(State(StateType.LOADING))
        }
        val result = getApiTokenService().goErrorExercise(errorId, map)
        when (result.code) {
            // 401: unauthorized, log the user out on the main thread
            401 -> withContext(Dispatchers.Main) {
                UserContext.instance.logoutSuccess()
            }

            // 2001 is treated as success: the sheet data is posted before the SUCCESS state.
            2001 -> {
                saveCurrentAnswerSheet.postValue(result.data)
                loadState.postValue(State(StateType.SUCCESS))
            }

            else -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
        }
    } catch (e: Throwable) {
        // Any Throwable from the request or from the main-thread logout goes to goError along with
        // loadState.
        e.goError(loadState)
    }
}
