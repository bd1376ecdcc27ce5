/*
 * Wraps the learning-project HTTP endpoints for course lists, course and live details, lesson
 * playback data, lesson progress updates, and question-and-answer posts. The open/trial list
 * method delegates to fetchOpenAndExperienceCourseContent. Every other method makes one service
 * call and posts the response data into a MutableLiveData supplied by the caller. Those methods
 * also report progress through the shared loadState and hand any exception to goError together
 * with that loadState. Apart from loadState and the two lazily built services, the methods share
 * no state, and no call order between them is required.
 */
package com.selrivel.learn.repository

import androidx.lifecycle.MutableLiveData

import com.selrivel.common.baserepository.BaseRepository
import com.selrivel.common.ext.goError
import com.selrivel.common.http.State
import com.selrivel.common.http.StateType
import com.selrivel.common.http.netRequest
import com.selrivel.common.usermanger.login.UserContext
import com.selrivel.course.bean.AliPlayInfoAuthBean
import com.selrivel.course.bean.CoursePlayInfoBean
import com.selrivel.course.bean.CourseTabBean
import com.selrivel.learn.api.LearningProjectService
import com.selrivel.learn.bean.AskAnswerDetailBean
import com.selrivel.learn.bean.AskQuestionBean
import com.selrivel.learn.bean.CcLiveInfoBean
import com.selrivel.learn.bean.ExperienceCourseBean
import com.selrivel.learn.bean.ExperienceDetailBean
import com.selrivel.learn.bean.LearnProjectInfoBean
import com.selrivel.learn.bean.LiveCourseInfoBean
import com.selrivel.learn.bean.MineCourseBean
import com.selrivel.learn.bean.OpenCourseBean
import com.selrivel.learn.bean.OpenDetailItemBean

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Every call below treats result code 2001 as success and 401 as a login problem handed to
 * the call's logout helper (the *Logout.kt files). Any other code ends in NETWORK_ERROR, except in
 * getLearnProjectInfo. One loadState is shared by all calls, so the state posted last wins.
 */
class LearningProjectRepository(internal val loadState: MutableLiveData<State>) : BaseRepository() {


    /**
     * Built on first access only. It serves the open and trial course lists; every other call uses
     * apiTokenService.
     */
    private val apiService: LearningProjectService by lazy {
        // Qualified with the package so it reads the top-level apiService. An unqualified name
        // here would resolve to this member itself and re-enter its own lazy initializer.
        com.selrivel.learn.repository.apiService
    }

    /**
     * Follows the same lazy, package-qualified pattern as apiService, so the top-level
     * apiTokenService is read on first access rather than on construction.
     */
    private val apiTokenService: LearningProjectService by lazy {
        com.selrivel.learn.repository.apiTokenService
    }

    /**
     * 体验课公开课
     */
    suspend fun getOpenAndExperienceCourseContent(
        openCourseBeanList: MutableLiveData<List<OpenCourseBean>>,
        experienceCourseData: MutableLiveData<List<ExperienceCourseBean>>,
        mutableMapOf: Map<String, Int>,
        type: String
    ) {
        // One request per page type: open courses and trial courses come from two paths.
        netRequest {
            // The arguments are passed in a different order than this method receives them: the
            // map and type come first, then the open-course and trial-course LiveData targets.
            fetchOpenAndExperienceCourseContent(mutableMapOf, type, openCourseBeanList, experienceCourseData)
        }
    }

    /**
     * 直播课
     */
    suspend fun getLivingCourseContent(
        openAndExperienceCourseData: MutableLiveData<List<LiveCourseInfoBean>>,
        mutableMapOf: Map<String, String>, isLoad: Boolean
    ) {
        netRequest {
            try {
                // LOADING is posted only when isLoad is true. A call with isLoad false still ends
                // in SUCCESS, NETWORK_ERROR or goError, just without a preceding LOADING on the
                // shared loadState.
                if (isLoad) {
                    loadState.postValue(State(StateType.LOADING))
                }
                val result = apiTokenService.getLivingCourseContent(mutableMapOf)
                when (result.code) {
                    2001 -> {
                        // The list is posted before SUCCESS, and both are posted even when
                        // result.data is null or empty.
                        openAndExperienceCourseData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        // This return is what skips the NETWORK_ERROR post after the when. Without
                        // it, every successful response would be followed by an error state.
                        return@netRequest
                    }
                    401 -> {
                        // The logout helper runs on the main thread, and this coroutine waits for
                        // it to finish. No data and no state are posted for 401, so loadState
                        // keeps LOADING if it was posted above.
                        withContext(Dispatchers.Main) { livingCourseContentLogout() }
                        return@netRequest
                    }
                }
                // Reached for every code the when does not list, for example 500 or 2002, because
                // the when has no else branch.
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                // Throwable is caught, so request, parsing and coroutine-cancellation exceptions
                // all end up in goError with the shared loadState.
                goError(e, loadState)
            }
        }
    }

    /**
     * 已有项目列表
     */
    suspend fun getMineCourseList(mineCourseData: MutableLiveData<List<MineCourseBean>>) {
        netRequest {
            try {
                // Unlike the live list, this method posts LOADING on every call.
                loadState.postValue(State(StateType.LOADING))
                val result = apiTokenService.getMineCourseList()
                when (result.code) {
                    2001 -> {
                        // An empty list posts EMPTY and returns before mineCourseData is touched,
                        // so observers keep the previous list. A null data field makes the check
                        // null == true, which is false, so null is posted followed by SUCCESS.
                        if (result.data?.isEmpty() == true) {
                            loadState.postValue(State(StateType.EMPTY))
                            return@netRequest
                        }
                        mineCourseData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { logoutForMineCourseList() }
                        return@netRequest
                    }

                }
                // A code such as 403 ends here, leaving mineCourseData unchanged and loadState set
                // to NETWORK_ERROR.
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }
    }

    /**
     * 我学习的项目下的课程列表
     */
    suspend fun getLearnProjectInfo(
        learnProjectInfoData: MutableLiveData<List<LearnProjectInfoBean>>,
        id: Int
    ) {
        netRequest {
            try {
                // Neither LOADING nor SUCCESS is posted around this request. loadState only
                // changes through the 401 helper's own effects or through goError.
                val result = apiTokenService.getLearnProjectInfo(id)
                when (result.code) {
                    2001 -> {
                        // On success only the list is updated; loadState keeps whatever another
                        // call last posted.
                        learnProjectInfoData.postValue(result.data)
                        return@netRequest
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { learnProjectInfoLogout() }
                        return@netRequest
                    }
                }
            } catch (e: Throwable) {
                // A failure here still reaches the shared loadState, even though success never
                // does.
                goError(e, loadState)
            }
        }
    }

    /**
     * 体验课详情
     */
    suspend fun getExperienceCourseDetail(
        courseDetailItemListData: MutableLiveData<ExperienceDetailBean>,
        courseId: Int
    ) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                // The Int course id goes straight to the service; the request is not guarded
                // against zero or negative ids.
                val result = apiTokenService.getExperienceCourseDetail(courseId)
                when (result.code) {
                    2001 -> {
                        courseDetailItemListData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { experienceCourseDetailLogout() }
                        return@netRequest
                    }
                }
                // The detail LiveData is not posted on this path, so observers keep the previous
                // detail.
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }

        }
    }

    /**
     * 公开课详情
     */
    suspend fun getOpenCourseDetail(
        courseDetailItemListData: MutableLiveData<OpenDetailItemBean>,
        courseId: Int
    ) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                // Same flow as the trial-course detail above, differing only in the endpoint and
                // the OpenDetailItemBean result type.
                val result = apiTokenService.getOpenCourseDetail(courseId)
                when (result.code) {
                    2001 -> {
                        courseDetailItemListData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        // Unlike the other detail calls, this path runs the logout helper named
                        // logoutForOpenCourseDetail.
                        withContext(Dispatchers.Main) { logoutForOpenCourseDetail() }
                        return@netRequest
                    }
                }
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }

        }
    }

    /**
     * 直播课详情
     */
    suspend fun getCcLiveCourseInfo(
        ccLiveInfoData: MutableLiveData<CcLiveInfoBean>,
        courseId: String,
        taskId: String
    ) {
        netRequest {
            try {
                loadState.postValue(State(StateType.LOADING))
                // Both ids are passed through as strings. The live detail is keyed by course and
                // task together.
                val result = apiTokenService.getCcLiveCourseInfo(courseId, taskId)
                when (result.code) {
                    2001 -> {
                        ccLiveInfoData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { ccLiveCourseInfoLogout() }
                        return@netRequest
                    }
                }
                // No detail is posted here, so ccLiveInfoData keeps its previous value.
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }
    }


    /**
     * 课程内容
     */
    suspend fun getLessonContent(
        taskId: String, isShowDialog: Boolean,
        lessonContentData: MutableLiveData<CoursePlayInfoBean>
    ) {
        netRequest {
            try {
                // isShowDialog plays the same role as isLoad in the live list: it gates only the
                // LOADING post.
                if (isShowDialog) {
                    loadState.postValue(State(StateType.LOADING))
                }
                val result = apiTokenService.getLessonContent(taskId)
                when (result.code) {
                    2001 -> {
                        lessonContentData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        // Here a 401 calls UserContext.instance.logoutSuccess() directly instead
                        // of a call-specific logout helper.
                        withContext(Dispatchers.Main) { UserContext.instance.logoutSuccess() }
                        return@netRequest
                    }
                }
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }
    }

    /**
     * 加入体验课
     */
    suspend fun joinExperienceClass(
        courseId: String, isShowDialog: Boolean,
        lessonContentData: MutableLiveData<Any>
    ) {
        netRequest {
            try {
                if (isShowDialog) {
                    loadState.postValue(State(StateType.LOADING))
                }
                // The course id is sent as a string, and the response data is posted as Any with
                // no type check.
                val result = apiTokenService.joinExperienceClass(courseId)
                when (result.code) {
                    2001 -> {
                        // Whatever the server returns in data is forwarded, including null, before
                        // SUCCESS is posted.
                        lessonContentData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { UserContext.instance.logoutSuccess() }
                        return@netRequest
                    }
                }
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }

    }

    /**
     * 阿里云课程内容
     */
    suspend fun getAliPlayerInfoList(
        toRequestBody: RequestBody,
        aliPlayerInfoList: MutableLiveData<List<AliPlayInfoAuthBean>>
    ) {
        netRequest {
            try {
                // The request body is built entirely by the caller. No LOADING is posted, so
                // loadState moves straight from its previous value to SUCCESS or an error.
                val result = apiTokenService.getAliPlayerInfoList(toRequestBody)
                when (result.code) {
                    2001 -> {
                        aliPlayerInfoList.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { aliPlayerInfoListLogout() }
                        return@netRequest
                    }
                }
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }
    }


    /**
     * 修改课程进度/完成课程
     */
    suspend fun putLessonProgress(
        courseId: String, taskId: String,
        state: String,
        putLessonData: MutableLiveData<Any>
    ) {
        netRequest {
            try {
                // courseId, taskId and state go to the service unchanged. The same call both
                // records progress and marks a lesson complete, depending on state.
                val result = apiTokenService.putLessonProgress(courseId, taskId, state)
                when (result.code) {
                    2001 -> {
                        putLessonData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        // Runs on the main thread before returning; putLessonData is not posted on
                        // a 401.
                        withContext(Dispatchers.Main) { putLessonProgressLogout() }
                        return@netRequest
                    }
                }
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }
    }

    /**
     * 问答 问题列表
     */
    suspend fun getQuestionList(
        mutableMapOf: Map<String, Int>,
        mutableLiveData: MutableLiveData<List<AskQuestionBean>>
    ) {
        netRequest {
            try {
                // The query map is forwarded as is, so its keys must match what the service
                // expects.
                val result = apiTokenService.getQuestionList(mutableMapOf)
                when (result.code) {
                    2001 -> {
                        // The question list is posted even when it is empty or null; this method
                        // has no EMPTY state.
                        mutableLiveData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { logoutForQuestionList() }
                        return@netRequest
                    }
                }
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }
    }

    /**
     * 获取选课搜索列表
     */
    suspend fun chooseProject(chooseProjectData: MutableLiveData<List<CourseTabBean>>) {
        netRequest {
            try {
                // Takes no parameters, so repeated calls request the same list and each one
                // overwrites chooseProjectData.
                val result = apiTokenService.chooseProject()
                when (result.code) {
                    2001 -> {
                        chooseProjectData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { chooseProjectLogout() }
                        return@netRequest
                    }
                }
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }
    }

    /**
     * 发布问题
     */
    suspend fun pushYourAskQuestion(
        content: String, chooseProjectId: String, phoneList: ArrayList<String>,
        pushYourAskQuestionData1: MutableLiveData<Any>
    ) {
        netRequest {
            try {
                // Text fields are added before the images, so the project id and content parts
                // always precede the file parts.
                val builder: MutableList<MultipartBody.Part> = mutableListOf()
                builder.add(MultipartBody.Part.createFormData("id", chooseProjectId))
                builder.add(MultipartBody.Part.createFormData("content", content))
                // Each path becomes one part, named by its position. For example, ["/a.png",
                // "/b.jpg"] yields file[0] and file[1]; an empty list sends only id and content.
                phoneList.forEachIndexed { index, url ->
                    val body = File(url).asRequestBody("image/png".toMediaTypeOrNull())
                    // The full local path, not just the file name, is sent as the part's filename.
                    builder.add(MultipartBody.Part.createFormData("file[$index]", url, body))
                }
                val result = apiTokenService.pushYourAskQuestion(builder)
                when (result.code) {
                    2001 -> {
                        pushYourAskQuestionData1.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        // A 401 while posting calls logoutSuccess directly, as getLessonContent
                        // and joinExperienceClass also do.
                        withContext(Dispatchers.Main) { UserContext.instance.logoutSuccess() }
                        return@netRequest
                    }
                }
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }

    }

    /**
     * 提问详情
     */
    suspend fun getAskAnswerDetail(itemId: String, askAnswerDetailData: MutableLiveData<AskAnswerDetailBean>) {
        netRequest {
            try {
                // itemId is forwarded as a string; no LOADING is posted before this request.
                val result = apiTokenService.getAskAnswerDetail(itemId)
                when (result.code) {
                    2001 -> {
                        // The detail is posted before SUCCESS, and null data is forwarded as is.
                        askAnswerDetailData.postValue(result.data)
                        loadState.postValue(State(StateType.SUCCESS))
                        return@netRequest
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { askAnswerDetailLogout() }
                        return@netRequest
                    }
                }
                loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
            } catch (e: Throwable) {
                goError(e, loadState)
            }
        }
    }

    /**
     * 针对问题, 提交答案
     */
    suspend fun commitYourAnswer(
        text: String,
        categoryId: String,
        chooseProjectId: String,
        phoneList: ArrayList<String>,
        commitYourAnswerData: MutableLiveData<Any>
    ) {
        // This body is not wrapped in netRequest; it runs directly in the caller's coroutine,
        // which is why the branches below use a plain return.
        try {
            //表单各部分
            val builder: MutableList<MultipartBody.Part> = mutableListOf()
            // 学科id
            builder.add(MultipartBody.Part.createFormData("categoryId", categoryId))
            //添加content
            builder.add(MultipartBody.Part.createFormData("content", text))
            //添加项目id
            builder.add(MultipartBody.Part.createFormData("id", chooseProjectId))
            //集合选择的图片路径
            phoneList.forEachIndexed { index, url ->
                val file = File(url)
                // As in pushYourAskQuestion, each image is sent with the image/png type and
                // streamed from disk when the request body is written.
                val body = file.asRequestBody("image/png".toMediaTypeOrNull())
                builder.add(MultipartBody.Part.createFormData("file[$index]", url, body))
            }
            // Uses the same endpoint as pushYourAskQuestion; only the added categoryId part
            // differs from a question post.
            val result = apiTokenService.pushYourAskQuestion(builder)
            when (result.code) {
                2001 -> {
                    commitYourAnswerData.postValue(result.data)
                    loadState.postValue(State(StateType.SUCCESS))
                    // A plain return ends the whole method here, which skips the NETWORK_ERROR
                    // post below.
                    return
                }
                401 -> {
                    // This call's own logout helper runs on the main thread; commitYourAnswerData
                    // is left unchanged.
                    withContext(Dispatchers.Main) { commitYourAnswerLogout() }
                    return
                }
            }
            loadState.postValue(State(StateType.NETWORK_ERROR, "网络异常", 0))
        } catch (e: Throwable) {
            // Exceptions thrown while building the file parts or while sending the request both
            // end up here, reported through the shared loadState.
            goError(e, loadState)
        }

    }
}
