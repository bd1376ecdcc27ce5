/*
 * Turns calls on two MineService instances into LiveData updates. Each call builds its request,
 * awaits the service, then branches on the response code. On 401 it runs a per-call logout helper
 * on the main thread. On another failure code it posts an error or tip state. On success it posts
 * the payload to the caller's LiveData, usually followed or preceded by SUCCESS on loadState.
 * Screens therefore observe two streams: their own result LiveData for data, and the shared
 * loadState for LOADING, EMPTY, SUCCESS and error states. The sign-in record, question list and
 * avatar calls only wrap helper functions, and the avatar helper is reached through the
 * uploadMineImage import alias; without the alias, the call inside the member updateMineImage
 * would resolve to the member itself. Anything thrown inside a call is handed to goError along
 * with loadState.
 */
package com.selrivel.mineinfo.repository

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.baserepository.BaseRepository
import com.selrivel.common.ext.goError
import com.selrivel.common.http.NetResultPayOrderList
import com.selrivel.common.http.OaResult
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.http.netRequest
import com.selrivel.common.usermanger.login.User
import com.selrivel.mineinfo.api.MineService
import com.selrivel.mineinfo.ask.AskAnswerDetailBean
import com.selrivel.mineinfo.ask.AskQuestionBean
import com.selrivel.mineinfo.ask.CourseTabBean
import com.selrivel.mineinfo.bean.AddressInfoBean
import com.selrivel.mineinfo.bean.LogisticsListBean
import com.selrivel.mineinfo.bean.MaterialsMailedBean
import com.selrivel.mineinfo.bean.NoticeNewsBean
import com.selrivel.mineinfo.bean.OrderAgreementBean
import com.selrivel.mineinfo.bean.OrderInfoBeanItem
import com.selrivel.mineinfo.bean.OrderInvoiceBean
import com.selrivel.mineinfo.bean.SignInRecordBean
import com.selrivel.mineinfo.bean.UpdateImageBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.selrivel.mineinfo.repository.updateMineImage as uploadMineImage

/**
 * Every call reports its outcome through the shared loadState. Token-service calls succeed only on
 * code 2001, OA-service calls only on errcode 200, and a 401 from either goes to the call's logout
 * helper (the *Logout.kt files) instead of posting an error state.
 */
class MineRepository constructor(val loadState: MutableLiveData<State>) : BaseRepository() {

    /**
     * Created on first access, so nothing is built until a token-service method runs. Every call
     * made through it tests result.code against 2001.
     */
    internal val apiTokenService: MineService by lazy { TokenMineServiceProvider() }
    /**
     * Also lazy. Only the materials-mailed and logistics calls use it, and they read errcode
     * instead of code.
     */
    internal val apiOaService: MineService by lazy { OaMineServiceProvider() }

    /**
     * 修改用户名称
     */
    suspend fun changeUserInfoName(changeName: String, changeUserInfoNameData: MutableLiveData<User>) =
        netRequest {
            // No LOADING state is posted first, so a screen that shows a spinner must start it
            // itself. A success posts only the returned User to changeUserInfoNameData and leaves
            // loadState unchanged.
            try {
                val result = apiTokenService.changeUserInfoName(changeName)
                when {
                    // The 401 branch is checked before the 2001 test, so an expired login calls
                    // changeUserInfoNameLogout() on the main thread and never posts NETWORK_ERROR.
                    result.code == 401 -> withContext(Dispatchers.Main) {
                        // withContext moves just the logout helper onto the main thread. loadState
                        // is not written in this branch, so it keeps whatever value it held
                        // before.
                        changeUserInfoNameLogout()
                    }
                    // Every code other than 401 and 2001 collapses into one fixed NETWORK_ERROR,
                    // so the server's own msg is not passed on here.
                    result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    else -> changeUserInfoNameData.postValue(result.data)
                }
            } catch (e: Throwable) {
                // Anything thrown by the service call ends here instead of in the when, so
                // changeUserInfoNameData is not updated for that request.
                e.goError(loadState)
            }
        }

    /**
     * C端用户-编辑C端用户
     */
    suspend fun changeUserInfo(bodyMap: Map<String, String>, changeUserInfoData: MutableLiveData<User>) =
        netRequest {
            try {
                // Same flow as changeUserInfoName: bodyMap goes to the service unchanged, success
                // posts only the returned User, and nothing reaches loadState unless the code
                // fails.
                val result = apiTokenService.changeUserInfo(bodyMap)
                when {
                    result.code == 401 -> withContext(Dispatchers.Main) {
                        changeUserInfoLogout()
                    }
                    result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    else -> changeUserInfoData.postValue(result.data)
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }

    /**
     * 个人学习中心 - 签到记录
     */
    suspend fun getSignInRecordList(
        hashMap: HashMap<String, String>,
        page: Int,
        signInRecordData: MutableLiveData<SignInRecordBean>
    ) = netRequest { loadSignInRecordList(page, hashMap, signInRecordData) }

    /**
     * C端用户 - 修改用户头像
     */
    suspend fun updateMineImage(
        avatarImage: String,
        updateMineImageData: MutableLiveData<UpdateImageBean>
    ) = netRequest { uploadMineImage(avatarImage, updateMineImageData) }

    /**
     *收货地址 列表
     */
    suspend fun getMineAddressInfo(mineAddressInfoBeanData: MutableLiveData<List<AddressInfoBean>>) =
        netRequest {
            try {
                // LOADING is posted before the request so observers see it first. Each branch of
                // the when below except the 401 one then replaces it with another state.
                loadState.postValue(State(StateType.LOADING))
                val result = apiTokenService.getMineAddressInfo()
                when {
                    result.code == 401 -> withContext(Dispatchers.Main) { getMineAddressInfoLogout() }
                    result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    // Only a non-null empty list gives EMPTY, and that state carries the server
                    // msg. A null data fails this test and falls to the else branch, which posts
                    // SUCCESS and then a null list.
                    result.data?.isEmpty() == true -> loadState.postValue(
                        State(StateType.EMPTY, msg = (result.msg), code = 0)
                    )
                    else -> {
                        // Here SUCCESS goes out before the list, the reverse of the address edit
                        // and add calls below, which post data first.
                        loadState.postValue(State(StateType.SUCCESS))
                        mineAddressInfoBeanData.postValue((result.data))
                    }
                }
            } catch (e: Throwable) {
                e.goError(loadState)
            }
        }

    /**
     *收货地址 修改
     */
    suspend fun changeMineAddress(
        bodyMap: Map<String, String>,
        changeMineAddressData: MutableLiveData<AddressInfoBean>
    ) = netRequest {
        try {
            loadState.postValue(State(StateType.LOADING))
            // bodyMap is passed through unchanged. On code 2001 the returned AddressInfoBean is
            // posted before SUCCESS.
            val result = apiTokenService.changeMineAddress(bodyMap)
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { changeMineAddressLogout() }
                result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                else -> {
                    changeMineAddressData.postValue((result.data))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    /**
     *收货地址 新增地址
     */
    suspend fun addMineAddress(
        bodyMap: Map<String, String>,
        changeMineAddressData: MutableLiveData<AddressInfoBean>
    ) = netRequest {
        try {
            loadState.postValue(State(StateType.LOADING))
            // Calls the same service method as changeMineAddress and posts to a LiveData of the
            // same type. Only the logout helper differs between the two methods.
            val result = apiTokenService.changeMineAddress(bodyMap)
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { addMineAddressLogout() }
                result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                else -> {
                    changeMineAddressData.postValue((result.data))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    /**
     * C端用户-用户中心-订单中心
     */
    suspend fun getPayOrderList(
        hashMap: HashMap<String, String>,
        payOrderListData: MutableLiveData<NetResultPayOrderList<List<OrderInfoBeanItem>>>
    ) = netRequest {
        try {
            loadState.postValue(State(StateType.LOADING))
            // hashMap serves both as the request query and as the page marker read in the EMPTY
            // test below, where only the string "0" under "offset" counts as the first page.
            val result = apiTokenService.getPayOrderList(hashMap)
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { payOrderListLogout() }
                result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                // An empty first page posts EMPTY without touching payOrderListData; an empty later
                // page goes to the observer, which ends paging. A null data still counts as success.
                result.data?.isEmpty() == true && hashMap["offset"] == "0" -> loadState.postValue(State(StateType.EMPTY))
                else -> {
                    // The whole result is posted, not just data, so fields besides data also reach
                    // the observer. For example, offset "20" with an empty list lands here, and so
                    // does offset "0" with a null data; only offset "0" with an empty list posts
                    // EMPTY instead.
                    payOrderListData.postValue((result))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    /**
     * C端用户-修改密码
     */
    suspend fun changePassword(
        phone: String,
        hashMap: Map<String, String>,
        changePasswordData: MutableLiveData<Any>
    ) = netRequest {
        try {
            loadState.postValue(State(StateType.LOADING))
            // The cast to HashMap throws ClassCastException when the caller passes another Map
            // implementation. The catch below then sends that to goError before any request goes
            // out.
            val result = apiTokenService.changePassword(phone, hashMap as HashMap<String, String>)
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { changePasswordLogout() }
                // Unlike most calls here, a failed code becomes a TIP state carrying the server's
                // msg and code, so the screen can show the server's own reason instead of a fixed
                // network text.
                result.code != 2001 -> loadState.postValue(
                    State(
                        StateType.TIP,
                        msg = result.msg,
                        code = (result.code)
                    )
                )
                else -> {
                    changePasswordData.postValue((result.data))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    /**
     * The read-only map is copied with toMutableMap before loadQuestionList receives it, so the
     * helper works on its own map and the caller's map is not changed through it.
     */
    suspend fun getQuestionList(
        mutableMapOf: Map<String, Int>,
        mutableLiveData: MutableLiveData<List<AskQuestionBean>>
    ) = netRequest { loadQuestionList(mutableMapOf.toMutableMap(), mutableLiveData) }

    suspend fun chooseProject(
        chooseProjectData: MutableLiveData<List<CourseTabBean>>
    ) = netRequest {
        try {
            // No LOADING is posted for this fetch. On code 2001 the tab list is posted first and
            // SUCCESS after it.
            val result = apiTokenService.chooseProject()
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { chooseProjectLogout() }
                result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                else -> {
                    chooseProjectData.postValue((result.data))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    suspend fun pushYourAskQuestion(
        content: String,
        chooseProjectId: String,
        chooseType: String,
        phoneList: ArrayList<String>,
        pushYourAskQuestionData1: MutableLiveData<Any>
    ) = netRequest {
        try {
            // Parts go out in this order: the picture files first, then categoryId, content and
            // type as plain form fields.
            val parts: MutableList<MultipartBody.Part> = ArrayList()
            // each picture path becomes a numbered file part
            phoneList.forEachIndexed { index, path ->
                val requestBody = File(path).asRequestBody("image/png".toMediaTypeOrNull())
                // The field name carries the list index and the filename is the whole path. For
                // example, phoneList ["/a.png", "/b.png"] gives parts file[0] and file[1]. Every
                // file is labeled image/png whatever its actual format, and an empty phoneList
                // sends only the three text fields.
                parts.add(MultipartBody.Part.createFormData("file[$index]", path, requestBody))
            }
            parts.add(MultipartBody.Part.createFormData("categoryId", chooseProjectId))
            parts.add(MultipartBody.Part.createFormData("content", content))
            parts.add(MultipartBody.Part.createFormData("type", chooseType))

            // No LOADING was posted before this upload. Success posts the returned data to
            // pushYourAskQuestionData1, then SUCCESS.
            val result = apiTokenService.pushYourAskQuestion(parts)
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { pushYourAskQuestionLogout() }
                result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                else -> {
                    pushYourAskQuestionData1.postValue((result.data))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    suspend fun getAskAnswerDetail(
        questionId: String,
        askAnswerDetailData: MutableLiveData<AskAnswerDetailBean>
    ) = netRequest {
        try {
            val result = apiTokenService.getAskAnswerDetail(questionId)
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { getAskAnswerDetailLogout() }
                result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                else -> {
                    askAnswerDetailData.postValue((result.data))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    /**
     * Builds the same kind of multipart request as pushYourAskQuestion and sends it through the
     * same service method. It adds the question id, sends no type field, and puts the text fields
     * before the files. The body is not wrapped in netRequest, so the value of the try expression
     * is the function's result.
     */
    suspend fun commitYourAnswer(
        content: String,
        chooseProjectId: String,
        questionId: String,
        phoneList: ArrayList<String>,
        commitYourAnswerData: MutableLiveData<Any>
    ) = try {
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        // chooseProjectId is already a String, so toString yields the same text.
        parts.add(MultipartBody.Part.createFormData("categoryId", chooseProjectId.toString()))
        parts.add(MultipartBody.Part.createFormData("content", content))
        parts.add(MultipartBody.Part.createFormData("id", questionId))
        // i counts the files so the names run file[0], file[1] and onward, matching the numbering
        // in pushYourAskQuestion.
        var i = 0
        phoneList.forEach {
            val requestBody = File(it).asRequestBody("image/png".toMediaTypeOrNull())
            parts.add(MultipartBody.Part.createFormData("file[$i]", it, requestBody))
            i++
        }

        val result = apiTokenService.pushYourAskQuestion(parts)
        when {
            result.code == 401 -> withContext(Dispatchers.Main) { commitYourAnswerLogout() }
            result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            else -> {
                commitYourAnswerData.postValue((result.data))
                loadState.postValue(State(StateType.SUCCESS))
            }
        }
    } catch (e: Throwable) {
        e.goError(loadState)
    }

    suspend fun getPayOrderInvoice(
        id: String,
        mdata: MutableLiveData<OrderInvoiceBean>
    ) = netRequest {
        try {
            // No LOADING is posted before this fetch. A failed code posts NETWORK_ERROR carrying
            // the server msg rather than the fixed text most other calls use.
            val result = apiTokenService.getPayOrderInvoice(id)
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { payOrderInvoiceLogout() }
                result.code != 2001 -> loadState.postValue(
                    State(
                        StateType.NETWORK_ERROR,
                        msg = result.msg,
                        code = 0
                    )
                )
                else -> {
                    mdata.postValue((result.data))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    suspend fun postPayOrderInvoice(
        bodyMap: Map<String, String>,
        mdata: MutableLiveData<Any>
    ) = netRequest {
        try {
            loadState.postValue(State(StateType.LOADING))
            // Handled like getPayOrderInvoice, except that LOADING is posted first and the result
            // goes to a LiveData of Any.
            val result = apiTokenService.postPayOrderInvoice(bodyMap)
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { postPayOrderInvoiceLogout() }
                result.code != 2001 -> loadState.postValue(
                    State(
                        StateType.NETWORK_ERROR,
                        msg = result.msg,
                        code = 0
                    )
                )
                else -> {
                    mdata.postValue((result.data))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    suspend fun getPayOrderAgreement(
        id: String,
        mdata: MutableLiveData<OrderAgreementBean>
    ) = netRequest {
        try {
            // Mirrors getPayOrderInvoice: no LOADING, the server msg on failure, and on code 2001
            // the data followed by SUCCESS.
            val result = apiTokenService.getPayOrderAgreement(id)
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { payOrderAgreementLogout() }
                result.code != 2001 -> loadState.postValue(
                    State(
                        StateType.NETWORK_ERROR,
                        msg = result.msg,
                        code = 0
                    )
                )
                else -> {
                    mdata.postValue((result.data))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    suspend fun getMaterialsMailedList(
        hashMap: HashMap<String, String>,
        materialsMailedListData: MutableLiveData<List<MaterialsMailedBean.Data>>
    ) = netRequest {
        try {
            loadState.postValue(State(StateType.LOADING))
            // OA responses are judged by errcode, so 200 means success here, while the
            // token-service calls need 2001.
            val result = apiOaService.getMaterialsMailedList(hashMap)
            when {
                result.errcode == 401 -> withContext(Dispatchers.Main) { getMaterialsMailedListLogout() }
                result.errcode != 200 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                else -> {
                    loadState.postValue(State(StateType.SUCCESS))
                    // The list sits one level deeper, in result.data.data. A null at either level
                    // becomes an empty list, so the observer never receives null. SUCCESS has
                    // already been posted just before.
                    materialsMailedListData.postValue((result.data?.data ?: emptyList()))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    suspend fun getLogisticsList(
        hashMap: HashMap<String, String>,
        logisticsListBeanData: MutableLiveData<OaResult<List<LogisticsListBean>>>
    ) = netRequest {
        try {
            loadState.postValue(State(StateType.LOADING))
            val result = apiOaService.getLogisticsList(hashMap)
            when {
                result.errcode == 401 -> withContext(Dispatchers.Main) { getLogisticsListLogout() }
                result.errcode != 200 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                else -> {
                    loadState.postValue(State(StateType.SUCCESS))
                    // The whole OaResult is posted rather than its data, so the observer gets
                    // errcode and the payload together.
                    logisticsListBeanData.postValue((result))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }

    suspend fun getNoticeNews(
        url: String, hashMap: HashMap<String, String>,
        payOrderListData: MutableLiveData<NetResultPayOrderList<List<NoticeNewsBean>>>
    ) = netRequest {
        try {
            loadState.postValue(State(StateType.LOADING))
            // url is handed to the service unchanged together with hashMap. The response goes
            // through the same first-page EMPTY test as the order list.
            val result = apiTokenService.getNoticeNews(url, hashMap)
            when {
                result.code == 401 -> withContext(Dispatchers.Main) { getNoticeNewsLogout() }
                result.code != 2001 -> loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                // Same rule as the order list: only a non-null empty first page gives EMPTY.
                result.data?.isEmpty() == true && hashMap["offset"] == "0" -> loadState.postValue(State(StateType.EMPTY))
                else -> {
                    // For example, offset "0" with an empty list posts EMPTY and leaves
                    // payOrderListData untouched, while offset "10" with an empty list reaches
                    // this branch and is posted whole.
                    payOrderListData.postValue((result))
                    loadState.postValue(State(StateType.SUCCESS))
                }
            }
        } catch (e: Throwable) {
            e.goError(loadState)
        }
    }
}
