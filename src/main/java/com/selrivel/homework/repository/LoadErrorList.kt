/*
 * Fetches one page of error exercises through the token service, posting rows to data and status
 * to repository.loadState. Only offset 0 posts LOADING first, so later pages load without the
 * loading state. Result code 401 logs out, 2001 delivers rows, 2000 posts EMPTY with the server
 * message, other codes post NETWORK_ERROR, and anything thrown goes to goError.
 */
package com.selrivel.homework.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.homework.bean.ErrorExerciseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun errorListRequest(
    map: Map<String, Int>,
    repository: HomeworkRepository,
    data: MutableLiveData<List<ErrorExerciseBean>>
) {
    try {
        // A missing offset key is treated like a later page.
        val offset = map["offset"]
        if (offset != null && offset == 0) repository.loadState.postValue(
            State(
                StateType.LOADING
            )
        )

        val result = repository.getApiTokenService().getErrorList(map)
        when (result.code) {

            // unauthorized: log out on the main thread
            401 -> {
                withContext(Dispatchers.Main) { UserContext.instance.logoutSuccess() }

            }


            2001 -> {
                // an empty first page is shown as the empty state
                if (map["offset"] == 0 && (result.data as List<*>?)?.isEmpty() == true) {
                    repository.loadState.postValue(State(StateType.EMPTY))
                } else {
                    // Rows are posted whenever the empty-first-page check fails; for example,
                    // offset 20 with no rows posts an empty list and then SUCCESS.
                    data.postValue(result.data)
                    repository.loadState.postValue(State(StateType.SUCCESS))
                }
            }

            2000 -> {
                repository.loadState.postValue(
                    State(
                        StateType.EMPTY, result.msg, 0
                    )
                )
            }

            else -> {
                repository.loadState.postValue(
                    State(
                        StateType.NETWORK_ERROR, "网络异常", 0
                    )
                )
            }
        }
    } catch (e: Throwable) {
        e.goError(repository.loadState)
    }
}
