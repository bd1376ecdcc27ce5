/*
 * Wraps the login module's network calls and turns each server reply into LiveData updates. Each
 * method runs its call inside netRequest, reads the numeric result.code and branches the same way.
 * On 2001 it hands result.data to the LiveData the caller supplied and posts SUCCESS. On 401 it
 * calls UserContext logout on the main thread. Any other code posts a TIP state carrying the
 * server message and code. The loadState passed to the constructor carries every progress and
 * error state, and thrown errors go to goError with that same loadState, so one observer sees
 * every request made through this repository.
 */
package com.selrivel.login

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.baserepository.BaseRepository
import com.selrivel.common.ext.goError
import com.selrivel.common.http.RetrofitFactory
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.http.TokenRetrofitFactory
import com.selrivel.common.http.netRequest
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.common.usermanger.login.UserInfoBean
import com.selrivel.login.bean.DragCaptchaBean
import com.selrivel.login.bean.PutTokenBean
import com.selrivel.login.bean.SendMessageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class LoginRepository(private val loadState: MutableLiveData<State>) : BaseRepository() {

    /**
     * Created on first use and then reused. apiTokenService below builds the same LoginService
     * interface from TokenRetrofitFactory instead of RetrofitFactory.
     */
    private val apiService: LoginService by lazy {
        RetrofitFactory.instance().create(LoginService::class.java)
    }

    private val apiTokenService: LoginService by lazy {
        TokenRetrofitFactory.instance().create(LoginService::class.java)
    }

    /**
     * 登录
     */
    suspend fun login(params: String,loginData : MutableLiveData<UserInfoBean>) {
        netRequest {
            try {
                // LOADING is posted before the request so the UI can show progress. postValue can
                // be called from a background thread, but it delivers only the newest pending
                // value, so a quick follow-up post can replace this one before observers see it.
                loadState.postValue(State(StateType.LOADING, "登录中", 0))
                // The params string is sent unchanged as a JSON body and is not checked here, so
                // the caller must pass a complete JSON document.
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val body = params.toRequestBody(mediaType)
                    val result = apiService.login(body)
                    // 2001 and 401 are values of the code field in the response body, not HTTP
                    // statuses.
                    when (result.code) {
                        2001 -> {
                            loginData.postValue(result.data)
                            loadState.postValue(State(StateType.SUCCESS,result.msg))
                        }
                        // On 401 the session is ended through UserContext on the main thread. This
                        // branch posts nothing to loadState, so the LOADING state posted above
                        // stays the latest value here.
                        401 -> {
                            //token过期 需要重新登录
                            withContext(Dispatchers.Main) {
                                UserContext.instance.logoutSuccess()
                            }
                        }
                        else -> loadState.postValue(State(StateType.TIP, result.msg, result.code))
                    }
            } catch (e: Throwable) {
                // Any exception thrown while building the body or making the call, including a
                // network failure, is passed to goError together with loadState.
                goError(e, loadState)
            }
        }
    }


    suspend fun putToken(jsontoken: String,putTokenData: MutableLiveData<PutTokenBean>,putTokenErrorData: MutableLiveData<Any>) {
        netRequest {
            try {
                val result = apiService.putToken(jsontoken)
                when (result.code) {
                    2001 -> {
                        putTokenData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    401 -> {
                        //token过期 需要重新登录
                        withContext(Dispatchers.Main) {
                            UserContext.instance.logoutSuccess()
                        }
                    }
                    else -> {
                        // Unlike the other methods, a code other than 2001 or 401 also forwards
                        // result.data to putTokenErrorData, alongside the TIP state.
                        putTokenErrorData.postValue(result.data)
                        loadState.postValue(State(StateType.TIP, result.msg, result.code))
                    }
                }
            } catch (e: Throwable) {
                goError(e, loadState)
                // After goError, putTokenErrorData also receives a value, so its observers are
                // notified of thrown failures as well as of error codes.
                putTokenErrorData.postValue(MutableLiveData<Any>())
            }
        }
    }

    suspend fun getToken(hashMap: HashMap<String, String>,tokenData : MutableLiveData<DragCaptchaBean>) {
        netRequest {
            try {
                val result = apiService.getToken(hashMap)
                when (result.code) {
                    2001 -> {
                        tokenData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    401 -> {
                        //token过期 需要重新登录
                        withContext(Dispatchers.Main) {
                            UserContext.instance.logoutSuccess()
                        }
                    }
                    else -> loadState.postValue(State(StateType.TIP, result.msg, result.code))
                }
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }
    }

    suspend fun sendMessage(hashMap: HashMap<String, String>,sendMessageData : MutableLiveData<SendMessageBean>) {
        netRequest {
            try {
                val result = apiService.sendMessage(hashMap)
                when (result.code) {
                    2001 -> {
                        sendMessageData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    401 -> {
                        //token过期 需要重新登录
                        withContext(Dispatchers.Main) {
                            UserContext.instance.logoutSuccess()
                        }
                    }
                    else -> loadState.postValue(State(StateType.TIP, result.msg, result.code))
                }
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }
    }

    /**
     * 注册
     */
    suspend fun register(params: HashMap<String, String>,registerData : MutableLiveData<Any>) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING, "注册中", 0))
                // Each !! throws NullPointerException if its key is missing from params. For
                // example, a map without "smsCode" fails here before any request is sent and lands
                // in the catch below.
                val requestBody: MultipartBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("smsToken", params["smsToken"]!!)
                        .addFormDataPart("mobile", params["mobile"]!!)
                        .addFormDataPart("smsCode", params["smsCode"]!!)
                        .addFormDataPart("encrypt_password", params["encrypt_password"]!!)
                        .build()
                // The request is sent with the params map itself.
                val result = apiService.register(params)
                when (result.code) {
                    2001 -> {
                        registerData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS,result.msg))
                    }
                    401 -> {
                        //token过期 需要重新登录
                        withContext(Dispatchers.Main) {
                            UserContext.instance.logoutSuccess()
                        }
                    }
                    else -> {
                        loadState.postValue(State(StateType.TIP, result.msg, result.code))
                    }
                }
            } catch (e: Throwable) {
                // A SUCCESS state with code 0 is posted before goError, replacing the LOADING
                // state posted at the start. Because postValue delivers only the newest pending
                // value, observers may see only whichever post comes last.
                loadState.postValue(State(StateType.SUCCESS, code = 0))
                goError(e, loadState)
            }
        }
    }


    /**
     * 忘记密码 修改密码
     */
    suspend fun forgetPassword(params: Map<String, String>,phone: String,forgetPasswordData : MutableLiveData<Any>) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING, "修改密码", 0))
                // The cast succeeds only when the runtime map is a HashMap; a LinkedHashMap from
                // mutableMapOf qualifies. Any other Map type throws ClassCastException, which the
                // catch below handles.
                val result = apiService.forgetPassword(phone,params as HashMap<String, String>)
                when (result.code) {
                    2001 -> {
                        forgetPasswordData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS,result.msg))
                    }
                    401 -> {
                        //token过期 需要重新登录
                        withContext(Dispatchers.Main) {
                            UserContext.instance.logoutSuccess()
                        }
                    }
                    else -> loadState.postValue(State(StateType.TIP, result.msg, result.code))
                }
            } catch (e: Throwable) {
                // Same handling as in register: SUCCESS with code 0 is posted first, then the
                // error goes to goError.
                loadState.postValue(State(StateType.SUCCESS, code = 0))
                goError(e, loadState)
            }
        }
    }
}
