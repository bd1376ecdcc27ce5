/*
 * Performs the login request and maps its result code onto the caller's loadState and onto
 * loginData. Code 401 runs logoutSuccess on the main dispatcher. Code 2001 posts EMPTY and
 * publishes the response data. Any other code posts NETWORK_ERROR, and a thrown error goes to
 * goError with the same loadState.
 */
package com.selrivel.newbankao.main

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.baserepository.BaseRepository
import com.selrivel.common.ext.goError
import com.selrivel.common.http.RetrofitFactory
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.http.TokenRetrofitFactory
import com.selrivel.common.http.netRequest
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.newbankao.api.WebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * loadState comes from the caller, so every state posted here reaches whoever observes that
 * LiveData.
 */
class MainRepository(private val loadState: MutableLiveData<State>) :
    BaseRepository() {

    private val apiService: WebService by lazy { RetrofitFactory.instance().create(WebService::class.java) }

    private val apiTokenService: WebService by lazy { TokenRetrofitFactory.instance().create(
        WebService::class.java) }


    /**
     * Set only with the data of a response whose code is 2001; other codes leave it as it was.
     */
    val loginData=MutableLiveData<Any>()

    suspend fun login(){

        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                val result=apiService.login()
                when(result.code){
                    401->{
                        // This branch posts no state after LOADING, so loadState stays LOADING
                        // when the code is 401.
                        withContext(Dispatchers.Main){
                            UserContext.instance.logoutSuccess()
                        }
                    }
                    2001->{
                        loadState.postValue(State(StateType.EMPTY))
                        loginData.value=result.data
                    }
                    else->{
                        loadState.postValue(State(StateType.NETWORK_ERROR))
                    }
                }
            }catch (e:Throwable){
                goError(e,loadState)
            }
        }
    }

}
