/*
 * Runs one network request and reports its progress and outcome through the loadState LiveData
 * handed in by the owner. Two ActivityProjectService instances share one interface, one lazily
 * built from RetrofitFactory and one from TokenRetrofitFactory, and login() uses only the first.
 * The request runs inside netRequest: it posts LOADING, then maps the response code to a logout,
 * EMPTY or NETWORK_ERROR state.
 */
package com.selrivel.activity

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.baserepository.BaseRepository
import com.selrivel.common.ext.goError
import com.selrivel.common.http.RetrofitFactory
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.http.TokenRetrofitFactory
import com.selrivel.common.http.netRequest
import com.selrivel.common.usermanger.login.UserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityProjectRepository(private val loadState: MutableLiveData<State>) :
    BaseRepository() {

    //非登录模块接口
    private val apiService: ActivityProjectService by lazy {
        RetrofitFactory.instance().create(
            ActivityProjectService::class.java
        )
    }

    //登录模块接口
    private val apiTokenService: ActivityProjectService by lazy {
        TokenRetrofitFactory.instance().create(
            ActivityProjectService::class.java
        )
    }

    suspend fun login() {
        netRequest {
            try {
                // postValue is used because it can be called from a background thread, where
                // setValue cannot.
                loadState.postValue(State(StateType.LOADING))
                val result = apiService.login()
                when (result.code) {
                    // Unauthorized: log the user out on the main thread
                    401 -> {
                        withContext(Dispatchers.Main) {
                            UserContext.instance.logoutSuccess()
                        }
                    }
                    2001 -> {
                        loadState.postValue(State(StateType.EMPTY))
                    }

                    else -> {
                        loadState.postValue(State(StateType.NETWORK_ERROR))
                    }
                }
            } catch (e: Throwable) {
                // Anything thrown here, including a failure while logging out, is passed to
                // goError with the same loadState.
                e.goError(loadState)
            }
        }
    }
}
