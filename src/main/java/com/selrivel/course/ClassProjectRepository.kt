/*
 * Wraps the course and Q&A network calls: each suspend method calls a service, checks the
 * response's `code`, and posts the payload into the LiveData the caller passes in. Code 2001
 * counts as success: the data is posted and, in most methods, `loadState` gets SUCCESS. Code 401
 * switches to the main dispatcher and runs a logout handler. Any other code posts NETWORK_ERROR,
 * and thrown errors go to `goError` together with `loadState`. That single `loadState` is shared
 * by every method, so concurrent calls overwrite each other's status.
 */
package com.selrivel.course

import androidx.lifecycle.MutableLiveData
import com.selrivel.common.baserepository.BaseRepository
import com.selrivel.common.ext.goError
import com.selrivel.common.http.netRequest
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.ask.AskAnswerDetailBean
import com.selrivel.course.ask.AskQuestionBean
import com.selrivel.course.bean.AgreementSignBean
import com.selrivel.course.bean.AliPlayInfoAuthBean
import com.selrivel.course.bean.BannerBean
import com.selrivel.course.bean.CcLiveInfoBean
import com.selrivel.course.bean.CommitBean
import com.selrivel.course.bean.CourseDetailBean
import com.selrivel.course.bean.CourseDirectoryBean
import com.selrivel.course.bean.CoursePlayInfoBean
import com.selrivel.course.bean.CourseProjectBean
import com.selrivel.course.bean.CourseTabBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 班级列表
 */
class ClassProjectRepository constructor(internal val loadState: MutableLiveData<State>) :
    BaseRepository() {

    /**
     * A getter rather than a stored field, so each access reads the module-level `apiService` at
     * that moment instead of a value captured when the repository was built.
     */
    internal val apiService get() = com.selrivel.course.apiService

    //可请求token
    internal val apiTokenService get() = com.selrivel.course.apiTokenService

    /**
     * Built only on first access, by the initializer handed to `lazy`; `lazy`'s default
     * synchronized mode makes that first creation run once even across threads.
     */
    internal val testService by lazy(ClassProjectRepositoryTestService)

    /**
     * Uses the plain `apiService`, so the tab list is fetched the same way whether or not a user
     * is logged in.
     */
    suspend fun courseTabList(homeTabData: MutableLiveData<List<CourseTabBean>>) {
        netRequest {
            try {
                val res = apiService.courseTabList()
                when {
                    // 2001 is the application-level success code carried in the response body, not
                    // the HTTP status; `postValue` is used because this may run off the main
                    // thread.
                    res.code == 2001 ->{
                        homeTabData.postValue(res.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    // On 401 only the logout handler runs; `loadState` is not updated on this
                    // branch, so observers get neither SUCCESS nor an error from it.
                    res.code == 401 ->{
                        withContext(Dispatchers.Main) {
                            courseTabListLogout()
                        }
                    }
                    else -> {
                        // Any code other than 2001 or 401 ends here, with a fixed message and 0 as
                        // the third `State` argument.
                        loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    }
                }
            } catch (t: Throwable) {
                // Catches anything thrown by the call or by response handling and passes it to
                // `goError`, which reports through `loadState`.
                goError(t, loadState)
            }
        }
    }

    /**
     * The map is passed through unchanged together with the target LiveData; this method has no
     * try/catch of its own.
     */
    suspend fun getClassProjectList(courseProjectListData: MutableLiveData<List<CourseProjectBean>>, mutableMapOf: Map<String, Int>){
        netRequest {
            requestClassProjectList(mutableMapOf, courseProjectListData)
        }
    }

    /**
     * Follows the same 2001/401/other pattern as `courseTabList`, on the plain service.
     */
    suspend fun getBannerList(bannerListData: MutableLiveData<List<BannerBean>>){
        netRequest {
            try {
                val res = apiService.getBannerList()
                when {
                    res.code == 2001 ->{
                        bannerListData.postValue(res.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    res.code == 401 ->{
                        withContext(Dispatchers.Main) {
                            logoutAfterBannerList()
                        }
                    }
                    else -> {
                        loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    }
                }
            } catch (t: Throwable) {
                goError(t, loadState)
            }
        }
    }

    suspend fun getCourseDetail(classroomId: Int, courseDetailData: MutableLiveData<CourseDetailBean>) = netRequest {
        try {
            // LOADING is posted before the request so the observer can show progress. Then the
            // token service is chosen when the user is logged in and the plain one otherwise, so
            // the same detail page loads for guests.
            loadState.postValue(State(StateType.LOADING))
            (if (UserContext.instance.isLogin) apiTokenService else apiService).apply {
                // Inside `apply` this call resolves against the chosen service, not against this
                // repository's two-argument method of the same name.
                val res = getCourseDetail(classroomId)
                when {
                    res.code == 2001 ->{
                        courseDetailData.postValue(res.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    res.code == 401 ->{
                        withContext(Dispatchers.Main) {
                            logoutAfterCourseDetail()
                        }
                    }
                    else -> {
                        loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    }
                }
            }
        } catch (t: Throwable) {
            goError(t, loadState)
        }
    }

    /**
     * An expression body, so the method returns whatever `netRequest` returns; the map, id and
     * LiveData are forwarded in a different order.
     */
    suspend fun getCourseCommitInfo(classroomId: Int, mutableMapOf: Map<String, Int>, commitBeanListData: MutableLiveData<List<CommitBean>>) = netRequest {
        requestCourseCommitInfo(mutableMapOf,classroomId,commitBeanListData)
    }

    /**
     * `isShowDialog` is forwarded so the helper can decide whether a dialog is shown.
     */
    suspend fun getCourseDirectoryList(classroomId: Int,courseDirectoryList: MutableLiveData<List<CourseDirectoryBean>>,
                                       isShowDialog:Boolean) = netRequest {
        loadCourseDirectoryList(isShowDialog,classroomId,courseDirectoryList)
    }

    suspend fun getLessonContent(taskId:String,isShowDialog:Boolean,lessonContentData: MutableLiveData<CoursePlayInfoBean>){
        netRequest {
            loadLessonContent(isShowDialog,taskId,lessonContentData)
        }
    }

    /**
     * Passes this repository itself to the helper along with the string map.
     */
    suspend fun getAliPlayerInfo(hashMap: Map<String, String>, aliPlayerInfo: MutableLiveData<AliPlayInfoAuthBean>,isShowDialog:Boolean){
        netRequest {
            loadAliPlayerInfo(this@ClassProjectRepository,isShowDialog,hashMap,aliPlayerInfo)
        }
    }

    /**
     * Sends the prebuilt request body as is; this method does not add or check any fields.
     */
    suspend fun getAliPlayerInfoList(toRequestBody: RequestBody, aliPlayerInfoList: MutableLiveData<List<AliPlayInfoAuthBean>>){
        netRequest {
            try {
                val res = apiTokenService.getAliPlayerInfoList(toRequestBody)
                when {
                    res.code == 2001 ->{
                        aliPlayerInfoList.postValue(res.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    res.code == 401 ->{
                        withContext(Dispatchers.Main) {
                            aliPlayerInfoListLogout()
                        }
                    }
                    else -> {
                        loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    }
                }
            } catch (t: Throwable) {
                goError(t, loadState)
            }
        }
    }

    /**
     * `state` is forwarded as a string together with the course and task ids; whatever `data` the
     * server returns is posted as `Any`.
     */
    suspend fun putLessonProgress(courseId: String,taskId:String,state:String,putLessonData: MutableLiveData<Any>){
        netRequest {
            try {
                val res = apiTokenService.putLessonProgress(courseId,taskId,state)
                when {
                    res.code == 2001 ->{
                        putLessonData.postValue(res.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    res.code == 401 ->{
                        withContext(Dispatchers.Main) {
                            putLessonProgressLogout()
                        }
                    }
                    else -> {
                        loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    }
                }
            } catch (t: Throwable) {
                goError(t, loadState)
            }
        }
    }

    suspend fun getCcLiveCourseInfo(ccLiveInfoData: MutableLiveData<CcLiveInfoBean>, courseId: String, taskId: String){
        netRequest {
            try {
                // Posts LOADING before the call, as `getCourseDetail` does.
                loadState.postValue(State(StateType.LOADING))
                val res = apiTokenService.getCcLiveCourseInfo(courseId,taskId)
                when {
                    res.code == 2001 ->{
                        // Copies the request's `courseId` and `taskId` onto the returned bean, so
                        // consumers have them without the original arguments. If `data` is null
                        // the `?.` skips the copy, yet null is still posted and SUCCESS is still
                        // set.
                        val ccLiveInfoBean = res.data
                        ccLiveInfoBean?.courseId = courseId
                        ccLiveInfoBean?.taskId = taskId
                        ccLiveInfoData.postValue(res.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    res.code == 401 ->{
                        withContext(Dispatchers.Main) {
                            logoutAfterCcLiveCourseInfo()
                        }
                    }
                    else -> {
                        loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    }
                }
            } catch (t: Throwable) {
                goError(t, loadState)
            }
        }
    }

    /**
     * Calls the same `getAliPlayerInfoList` endpoint as `getAliPlayerInfoList` above; only the
     * target LiveData and the 401 handler differ.
     */
    suspend fun getDocDownLoadInfoList(toRequestBody: RequestBody, docDownLoadInfoList: MutableLiveData<List<AliPlayInfoAuthBean>>){
        netRequest {
            try {
                val res = apiTokenService.getAliPlayerInfoList(toRequestBody)
                when {
                    res.code == 2001 ->{
                        docDownLoadInfoList.postValue(res.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    res.code == 401 ->{
                        withContext(Dispatchers.Main) {
                            logoutOnMainForDocDownLoadInfoList()
                        }
                    }
                    else -> {
                        loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    }
                }
            } catch (t: Throwable) {
                goError(t, loadState)
            }
        }
    }

    /**
     * `courseId` may be null and is forwarded as is.
     */
    suspend fun getQuestionList(courseId:String?,mutableMapOf: Map<String, Int>, mutableLiveData: MutableLiveData<List<AskQuestionBean>>){
        netRequest {
            loadQuestionList(mutableMapOf,courseId,mutableLiveData)
        }
    }

    /**
     * Uses the token service, so the project list it returns depends on the logged-in user.
     */
    suspend fun chooseProject(chooseProjectData:MutableLiveData<List<CourseTabBean>>){
        netRequest {
            try {
                val res = apiTokenService.chooseProject()
                when {
                    res.code == 2001 ->{
                        chooseProjectData.postValue(res.data)
                        loadState.postValue(State(StateType.SUCCESS))
                    }
                    res.code == 401 ->{
                        withContext(Dispatchers.Main) {
                            chooseProjectLogout()
                        }
                    }
                    else -> {
                        loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                    }
                }
            } catch (t: Throwable) {
                goError(t, loadState)
            }
        }
    }

    /**
     * The call below has a different parameter order (list first), so Kotlin resolves it to
     * another overload, not to this method.
     */
    suspend fun pushYourAskQuestion(content: String, courseId: String?, phoneList: ArrayList<String>, pushYourAskQuestionData1: MutableLiveData<Any>){
        netRequest {
            pushYourAskQuestion(phoneList,courseId,content,pushYourAskQuestionData1)
        }
    }

    suspend fun getAskAnswerDetail(itemId: String, courseId: String?, askAnswerDetailData: MutableLiveData<List<AskAnswerDetailBean>>){
        netRequest {
            loadAskAnswerDetail(courseId,this@ClassProjectRepository,itemId,askAnswerDetailData)
        }
    }

    /**
     * Unlike most methods here this is not wrapped in `netRequest`; it builds a multipart form and
     * calls the service directly.
     */
    suspend fun commitYourAnswer(text: String, itemId: String, courseId: String, phoneList: ArrayList<String>,commitYourAnswerData:MutableLiveData<Any>){
        try {
            // The text fields come first: `threadId`, `content`, `courseId`, and a fixed `source`
            // of "app".
            val parts = mutableListOf<MultipartBody.Part>()
            parts.add(
                MultipartBody.Part.createFormData("threadId", itemId)
            )
            parts.add(
                MultipartBody.Part.createFormData("content", text)
            )
            parts.add(
                MultipartBody.Part.createFormData("courseId", courseId)
            )
            parts.add(
                MultipartBody.Part.createFormData("source", "app")
            )
            // Each path becomes a part named `file[index]`, with the full path as its filename and
            // `image/png` as its type. Example: two paths give `file[0]` and `file[1]`; an empty
            // list sends only the four text fields.
            phoneList.forEachIndexed { index, it ->
                var requestFile: RequestBody = File(it).asRequestBody("image/png".toMediaTypeOrNull());
                parts.add(
                    MultipartBody.Part.createFormData("file[${index}]", it, requestFile)
                )
            }
            // `courseId` and `itemId` go to the service as separate arguments as well as inside
            // the form.
            val res = apiTokenService.commitYourAnswer(courseId,itemId,parts)
            when {
                res.code == 2001 ->{
                    commitYourAnswerData.postValue(res.data)
                    loadState.postValue(State(StateType.SUCCESS))
                }
                res.code == 401 ->{
                    withContext(Dispatchers.Main) {
                        commitYourAnswerLogout()
                    }
                }
                else -> {
                    loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            }
        } catch (t: Throwable) {
            goError(t, loadState)
        }
    }

    /**
     * Not wrapped in `netRequest`, and the 2001 branch posts no SUCCESS to `loadState`.
     */
    suspend fun getAgreementSign(coursePlayInfoBean: CoursePlayInfoBean, agreementSignData:MutableLiveData<AgreementSignBean>){
        try {
            val res = apiTokenService.getAgreementSign()
            when {
                res.code == 2001 ->{
                    val agreementSignBean = res.data
                    // Attaches the caller's `CoursePlayInfoBean` to the result, so the observer
                    // receives the lesson info together with the sign state; a null `data` skips
                    // this and null is posted.
                    agreementSignBean?.coursePlayInfoBean = coursePlayInfoBean
                    agreementSignData.postValue(res.data)
                }
                res.code == 401 ->{
                    withContext(Dispatchers.Main) {
                        agreementSignLogout()
                    }
                }
                else -> {
                    loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            }
        } catch (t: Throwable) {
            goError(t, loadState)
        }
    }

    /**
     * Like `getAgreementSign`, success only posts `data` and leaves `loadState` unchanged;
     * failures still go through NETWORK_ERROR or `goError`.
     */
    suspend fun setAgreement(agreementData:MutableLiveData<Any>){
        try {
            val res = apiTokenService.setAgreement()
            when {
                res.code == 2001 ->{
                    agreementData.postValue(res.data)
                }
                res.code == 401 ->{
                    withContext(Dispatchers.Main) {
                        setAgreementLogout()
                    }
                }
                else -> {
                    loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
                }
            }
        } catch (t: Throwable) {
            goError(t, loadState)
        }
    }

}
