/*
 * Holds course, playback, question-and-answer and agreement data as MutableLiveData fields, and
 * fills them by launching one coroutine in viewModelScope per request. Each coroutine passes the
 * matching field, along with the caller's arguments, to a method of the ClassProjectRepository
 * held in mRespository. Observers read results from the fields, not from return values, because
 * every public method returns Unit. Launches are independent of one another, so repeated calls
 * that share a field have no ordering enforced here. The coroutines are cancelled when the
 * ViewModel is cleared, since viewModelScope ends then.
 */
package com.selrivel.course

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.selrivel.common.baseviewmodel.BaseViewModel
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
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ClassProjectViewModel(application: Application) :
    BaseViewModel<ClassProjectRepository>(application) {
    /**
     * Each field below is handed to the repository by a single method of this class. The fields
     * are public and mutable, so views can also set them directly.
     */
    public val courseTabData = MutableLiveData<List<CourseTabBean>>()
    public val courseProjectListData = MutableLiveData<List<CourseProjectBean>>()
    public val bannerListData = MutableLiveData<List<BannerBean>>()
    public val courseDetailData = MutableLiveData<CourseDetailBean>()
    public val commitBeanListData = MutableLiveData<List<CommitBean>>()
    public val courseDirectoryListData = MutableLiveData<List<CourseDirectoryBean>>()
    public val lessonContentData = MutableLiveData<CoursePlayInfoBean>()
    /**
     * This field is typed Any, so nothing here fixes what an observer receives. The same holds for
     * pushYourAskQuestionData, commitYourAnswerData and agreementData.
     */
    public val putLessonData = MutableLiveData<Any>()

    //播放地址相关
    public val aliPlayerInfo = MutableLiveData<AliPlayInfoAuthBean>()
    public val ccLiveInfoData = MutableLiveData<CcLiveInfoBean>()
    public val replayCcLiveInfoData = MutableLiveData<CcLiveInfoBean>()
    /**
     * This field and docDownLoadInfoList both hold AliPlayInfoAuthBean lists and are requested
     * with the same JSON body shape. Only the repository method that fills each one differs.
     */
    public val aliPlayerInfoList = MutableLiveData<List<AliPlayInfoAuthBean>>()
    public val docDownLoadInfoList = MutableLiveData<List<AliPlayInfoAuthBean>>()
    public val questionListData = MutableLiveData<List<AskQuestionBean>>()
    public val chooseProjectData = MutableLiveData<List<CourseTabBean>>()

    //-------------问答-----------
    public val pushYourAskQuestionData = MutableLiveData<Any>()
    public val askAnswerDetailData = MutableLiveData<List<AskAnswerDetailBean>>()
    public val commitYourAnswerData = MutableLiveData<Any>()

    //-----------协议签署------------
    public val agreementSignData = MutableLiveData<AgreementSignBean>()
    public val agreementData = MutableLiveData<Any>()


    public fun courseTabList() {
        viewModelScope.launch {
            mRespository.courseTabList(courseTabData)
        }
    }

    /**
     * The Int map reaches the repository exactly as given, with no checks or defaults added here.
     */
    public fun getClassProjectList(mutableMapOf: Map<String, Int>) {
        viewModelScope.launch {
            mRespository.getClassProjectList(courseProjectListData, mutableMapOf)
        }
    }

    public fun getBannerList() {
        viewModelScope.launch {
            mRespository.getBannerList(bannerListData)
        }
    }

    /**
     * 根据教室id获取教室详情
     */
    public fun getCourseDetail(classroomId: Int) {
        viewModelScope.launch {
            mRespository.getCourseDetail(classroomId, courseDetailData)
        }
    }

    /**
     * 根据教室id获取所有老师点评
     */
    public fun getCourseCommitInfo(classroomId: Int, mutableMapOf: Map<String, Int>) {
        viewModelScope.launch {
            mRespository.getCourseCommitInfo(classroomId, mutableMapOf, commitBeanListData)
        }
    }

    /**
     * 根据教室id获取教室目录(章节)
     */
    public fun getCourseDirectoryList(classroomId: Int, isShowDialog: Boolean) {
        viewModelScope.launch {
            // isShowDialog is only passed through, and the same holds for getLessonContent and
            // getAliPlayerInfo. Whether a dialog appears is decided by the repository call.
            mRespository.getCourseDirectoryList(
                classroomId,
                courseDirectoryListData,
                isShowDialog
            )
        }
    }

    /**
     * 获取课程内容
     */
    public fun getLessonContent(taskId: String, isShowDialog: Boolean) {
        viewModelScope.launch {
            mRespository.getLessonContent(taskId, isShowDialog, lessonContentData)
        }
    }

    /**
     * 获取播放地址秘钥
     */
    public fun getAliPlayerInfo(hashMap: Map<String, String>, isShowDialog: Boolean) {
        viewModelScope.launch {
            mRespository.getAliPlayerInfo(hashMap, aliPlayerInfo, isShowDialog)
        }
    }

    /**
     * 获取播放地址秘钥
     */
    public fun getAliPlayerInfoList(taskIds: List<String>) {
        viewModelScope.launch {
            // The body is built by string concatenation around Gson's array output. For example,
            // taskIds ["a","b"] gives { "taskIds":["a","b"] }, and an empty list gives {
            // "taskIds":[] }.
            val json = "{ \"taskIds\":" + GsonUtils.toJson(taskIds) + " }"

            // toMediaTypeOrNull yields null only for a malformed string. This literal is well
            // formed, so the body carries a JSON content type with UTF-8.
            val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody: RequestBody = json.toRequestBody(MEDIA_TYPE_JSON)
            mRespository.getAliPlayerInfoList(requestBody, aliPlayerInfoList)
        }
    }

    /**
     * 刷新任务的学习进度
     * @param status  学习状态
     */
    public fun putLessonProgress(courseId: String, taskId: String, status: String) {
        viewModelScope.launch {
            // status is forwarded as a raw String, so any value the caller passes reaches the
            // repository unchecked.
            mRespository.putLessonProgress(courseId, taskId, status, putLessonData)
        }
    }

    /**
     * 获取cc直播课程信息
     */
    public fun getCcLiveCourseInfo(courseId: String, taskId: String, status: String) {
        viewModelScope.launch {
            // Only "finish", "living" and "willing" send a request. "finish" fills
            // replayCcLiveInfoData, while "living" and "willing" share ccLiveInfoData. Any other
            // status, including a different case, sends nothing and leaves both LiveData
            // unchanged.
            when (status) {
                "finish" -> mRespository.getCcLiveCourseInfo(
                    replayCcLiveInfoData,
                    courseId,
                    taskId
                )
                "living",
                "willing" -> mRespository.getCcLiveCourseInfo(
                    ccLiveInfoData,
                    courseId,
                    taskId
                )
            }
        }
    }

    /**
     * 获取要下载的文件
     */
    public fun getDocDownLoadInfoList(taskIds: List<String>) {
        viewModelScope.launch {
            // This builds the same body as getAliPlayerInfoList. For example, ["x"] becomes {
            // "taskIds":["x"] }.
            val json = "{ \"taskIds\":" + GsonUtils.toJson(taskIds) + " }"

            val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody: RequestBody =
                json.toRequestBody(MEDIA_TYPE_JSON)
            mRespository.getDocDownLoadInfoList(requestBody, docDownLoadInfoList)
        }
    }

    /**
     * 获取我的提问列表
     */
    public fun getQuestionList(courseId: String?, mutableMapOf: Map<String, Int>) {
        viewModelScope.launch {
            // A null courseId is passed on as null, since this method does not check it.
            mRespository.getQuestionList(courseId, mutableMapOf, questionListData)
        }
    }

    /**
     * 请求已选择课程
     */
    public fun chooseProject() {
        viewModelScope.launch {
            mRespository.chooseProject(chooseProjectData)
        }
    }

    /**
     * 提交你的提问
     */
    public fun pushYourAskQuestion(
        content: String,
        courseId: String?,
        phoneList: ArrayList<String>
    ) {
        viewModelScope.launch {
            // The content and image list go to the repository together in one call. No content or
            // list checks happen here.
            mRespository.pushYourAskQuestion(content, courseId, phoneList, pushYourAskQuestionData)
        }
    }

    /**
     * 获取问答详情
     */
    public fun getAskAnswerDetail(itemId: String?, courseId: String?) {
        // A null itemId skips the request entirely, so askAnswerDetailData keeps whatever value it
        // held before. A null courseId is still passed on.
        if (itemId != null) {
            viewModelScope.launch {
                mRespository.getAskAnswerDetail(itemId, courseId, askAnswerDetailData)
            }
        }
    }

    /**
     * 提交你的回答
     */
    public fun commitYourAnswer(
        text: String,
        itemId: String?,
        courseId: String?,
        arrayListOf: ArrayList<String>
    ) {
        viewModelScope.launch {
            // Callers must supply non-null itemId and courseId. The !! checks run inside the
            // launched coroutine, so a null value throws there rather than at the call site.
            mRespository.commitYourAnswer(text, itemId!!, courseId!!, arrayListOf, commitYourAnswerData)
        }
    }

    /**
     * 查询协议签署情况
     */
    public fun getAgreementSign(coursePlayInfoBean: CoursePlayInfoBean) {
        viewModelScope.launch {
            // The whole CoursePlayInfoBean is passed on, and the repository decides which of its
            // fields the query uses.
            mRespository.getAgreementSign(coursePlayInfoBean, agreementSignData)
        }
    }

    /**
     * 签署协议
     */
    public fun setAgreement() {
        viewModelScope.launch {
            // No arguments are sent from here, so whatever identifies the agreement to sign must
            // come from the repository's own state or inputs.
            mRespository.setAgreement(agreementData)
        }
    }
}
