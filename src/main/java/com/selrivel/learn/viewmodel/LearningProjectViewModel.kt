/*
 * Exposes the learning screens' data (open, experience and live courses, my courses, lesson
 * playback, video play credentials, questions and answers) as LiveData fields that the UI
 * observes. Each public method starts a coroutine in viewModelScope and calls the inherited
 * repository, handing it the LiveData field that belongs to that request. The coroutines are
 * cancelled when the ViewModel is cleared. Some methods first turn their arguments into request
 * form: they build a JSON body, convert an id to a string, or pick a target field from a type
 * string. Calls do not depend on each other's order.
 */
package com.selrivel.learn.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selrivel.common.baseviewmodel.BaseViewModel
import com.selrivel.course.bean.AliPlayInfoAuthBean
import com.selrivel.course.bean.CoursePlayInfoBean
import com.selrivel.course.bean.CourseTabBean
import com.selrivel.learn.bean.AskAnswerDetailBean
import com.selrivel.learn.bean.AskQuestionBean
import com.selrivel.learn.bean.CcLiveInfoBean
import com.selrivel.learn.bean.CourseDetailItemBean
import com.selrivel.learn.bean.ExperienceCourseBean
import com.selrivel.learn.bean.ExperienceDetailBean
import com.selrivel.learn.bean.LearnProjectInfoBean
import com.selrivel.learn.bean.LiveCourseInfoBean
import com.selrivel.learn.bean.MineCourseBean
import com.selrivel.learn.bean.OpenCourseBean
import com.selrivel.learn.bean.OpenDetailItemBean
import com.selrivel.learn.repository.LearningProjectRepository

import com.blankj.utilcode.util.GsonUtils

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The repository type argument fixes the class of mRespository, which every method below calls.
 */
class LearningProjectViewModel(application: Application) :
    BaseViewModel<LearningProjectRepository>(application) {
    //阿里云播放凭证列表
    val aliPlayerInfoList = MutableLiveData<List<AliPlayInfoAuthBean>>()

    //公开课列表
    val openCourseData = MutableLiveData<List<OpenCourseBean>>()

    //体验课列表
    val experienceCourseData = MutableLiveData<List<ExperienceCourseBean>>()

    //直播课列表
    val liveCourseInfoBeanData = MutableLiveData<List<LiveCourseInfoBean>>()

    //直播课列表
    val mothLiveCourseInfoBeanData = MutableLiveData<List<LiveCourseInfoBean>>()

    //我的课程
    val mineCourseData = MutableLiveData<List<MineCourseBean>>()

    //学习项目
    val learnProjectInfoData = MutableLiveData<List<LearnProjectInfoBean>>()

    //课程详情
    val courseDetailItemListData = MutableLiveData<List<CourseDetailItemBean>>()

    //公开课详情
    val openDetailItemListData = MutableLiveData<OpenDetailItemBean>()

    //体验课详情
    val experienceDetailItemListData = MutableLiveData<ExperienceDetailBean>()

    //我的课程 播放详情
    val lessonContentData = MutableLiveData<CoursePlayInfoBean>()

    //加入体验课程
    val joinData = MutableLiveData<Any>()

    //进入观看
    val ccLiveInfoData = MutableLiveData<CcLiveInfoBean>()

    //回看
    val replayCcLiveInfoData = MutableLiveData<CcLiveInfoBean>()


    //提问列表
    val questionListData = MutableLiveData<List<AskQuestionBean>>()

    //选择项目列表
    val chooseProjectData = MutableLiveData<List<CourseTabBean>>()

    //提交问题
    val pushYourAskQuestionData = MutableLiveData<Any>()

    //问答详情
    val askAnswerDetailData = MutableLiveData<AskAnswerDetailBean>()

    //提交答案
    val commitYourAnswerData = MutableLiveData<Any>()


    /**
     * 获取公开课与体验课列表
     */
    fun getOpenAndExperienceCourseContent(
        mutableMapOf: Map<String, Int>,
        type: String
    ) {
        // Both the open course list and the experience course list are passed, so this one call
        // can feed either field using type and the paging map.
        viewModelScope.launch {
            mRespository.getOpenAndExperienceCourseContent(
                openCourseData,
                experienceCourseData,
                mutableMapOf,
                type
            )
        }

    }

    /**
     * 获取直播课程信息
     *
     */
    fun getLivingCourseContent(mutableMapOf: Map<String, String>, isLoad: Boolean) {
        // Results go into liveCourseInfoBeanData; isLoad is passed through unchanged with the
        // query map.
        viewModelScope.launch {
            mRespository.getLivingCourseContent(
                liveCourseInfoBeanData,
                mutableMapOf,
                isLoad
            )
        }
    }

    /**
     * 获取我的课程
     *
     */
    fun getMineCourseList() {
        // Takes no arguments, so each call repeats the same request and targets mineCourseData.
        viewModelScope.launch {
            mRespository.getMineCourseList(mineCourseData)
        }
    }

    /**
     * 获取直播课程信息
     *
     */
    fun getMothLivingCourseContent(mutableMapOf: Map<String, String>, isLoad: Boolean) {
        // Calls the same repository method as getLivingCourseContent but targets
        // mothLiveCourseInfoBeanData, so two live course lists can be loaded and observed
        // separately.
        viewModelScope.launch {
            mRespository.getLivingCourseContent(
                mothLiveCourseInfoBeanData,
                mutableMapOf,
                isLoad
            )
        }
    }

    /**
     * 学习项目
     */
    fun getLearnProjectInfo(id: Int) {
        // The project id selects which learning project's info is requested into
        // learnProjectInfoData.
        viewModelScope.launch {
            mRespository.getLearnProjectInfo(
                learnProjectInfoData,
                id
            )
        }
    }

    /**
     * 体验课详情
     */
    fun getExperienceCourseDetail(courseId: Int) {
        viewModelScope.launch {
            // The experience course detail is a single object, not a list, despite the field's
            // name.
            mRespository.getExperienceCourseDetail(experienceDetailItemListData, courseId)
        }
    }

    /**
     * 公开课详情
     */
    fun getOpenCourseDetail(courseId: Int) {
        viewModelScope.launch {
            // Also a single object, delivered through openDetailItemListData.
            mRespository.getOpenCourseDetail(openDetailItemListData, courseId)
        }
    }


    /**
     * 进入直播播放
     */
    fun getCcLiveCourseInfo(
        courseId: String?,
        taskId: String,
        liveType: String,
    ) {
        viewModelScope.launch {
            // liveType picks the target: "living" or "willing" go to ccLiveInfoData, "finish" goes
            // to replayCcLiveInfoData, and any other value sends no request. For the first two
            // cases courseId must be non-null, or the !! throws inside the coroutine.
            when (liveType) {
                "living", "willing" ->  mRespository.getCcLiveCourseInfo(
                    ccLiveInfoData,
                    courseId!!,
                    taskId,
                )
                "finish" -> mRespository.getCcLiveCourseInfo(
                    replayCcLiveInfoData,
                    courseId!!,
                    taskId,
                )
                else -> {}
            }

        }
    }

    /**
     * 获取课程播放详情
     */
    fun getLessonContent(taskId: String, isShowDialog: Boolean) {
        viewModelScope.launch {
            // The argument order differs from the other calls here: the task id and dialog flag
            // come before the target field.
            mRespository.getLessonContent(
                taskId,
                isShowDialog,
                lessonContentData
            )
        }
    }


    /**
     * 加入体验课
     */
    fun joinExperienceClass(courseId: Int) {
        viewModelScope.launch {
            // The Int id is sent as a string, for example 42 becomes "42", and the dialog flag is
            // always true for this call.
            mRespository.joinExperienceClass(
                courseId.toString(),
                isShowDialog = true,
                joinData
            )
        }
    }

    /**
     * 获取阿里云视频播放凭证请求列表 格式
     */
    fun getAliPlayerInfoList(taskIds: List<String>) {
        viewModelScope.launch {
            // This builds a JSON object by hand around the Gson-encoded list. For example,
            // ["a","b"] gives { "taskIds":["a","b"] } and an empty list gives { "taskIds":[] }.
            val params = StringBuilder()
            params.append("{ \"taskIds\":")
            params.append(GsonUtils.toJson(taskIds))
            params.append(" }")
            // The body is declared as UTF-8 JSON. toMediaTypeOrNull returns a media type here
            // because the string is well formed.
            val requestBody = params.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            mRespository.getAliPlayerInfoList(
                requestBody,
                aliPlayerInfoList
            )
        }
    }

    /**
     * 回写课程进度
     */
    fun putLessonProgress(courseId: String, taskId: String, state: String) {
        viewModelScope.launch {
            // The result goes into a local LiveData that is never exposed, so callers get nothing
            // back from this call.
            val data = MutableLiveData<Any>()
            mRespository.putLessonProgress(
                courseId,
                taskId,
                state,
                data
            )
        }
    }


    /**
     * 问题列表
     *
     */
    fun getQuestionList(mutableMapOf: Map<String, Int>) {
        viewModelScope.launch {
            // The paging or filter map is passed straight through. Questions arrive in
            // questionListData.
            mRespository.getQuestionList(
                mutableMapOf,
                questionListData
            )
        }

    }

    /**
     * 选择项目列表
     */
    fun chooseProject() {
        viewModelScope.launch {
            // Takes no arguments and fills chooseProjectData with the project tabs shown for
            // selection.
            mRespository.chooseProject(
                chooseProjectData
            )
        }

    }


    /**
     * 提交问题
     */
    fun pushYourAskQuestion(content: String, chooseProjectId: String?, phoneList: ArrayList<String>) {
        // phoneList is passed unchanged alongside the content. The outcome is reported through
        // pushYourAskQuestionData.
        viewModelScope.launch {
            mRespository.pushYourAskQuestion(
                content,
                // The screen sends only after a project is chosen.
                chooseProjectId!!,
                phoneList,
                pushYourAskQuestionData
            )
        }
    }

    /**
     * 问答详情
     */
    fun getAskAnswerDetail(itemId: String?) {
        // A null itemId sends no request, so askAnswerDetailData keeps its previous value.
        if (itemId != null) {
            viewModelScope.launch {
                mRespository.getAskAnswerDetail(
                    itemId,
                    askAnswerDetailData
                )
            }
        }
    }


    /**
     * 提交答案
     */
    fun commitYourAnswer(text: String, categoryId: String?, chooseProjectId: String?, arrayListOf: ArrayList<String>) {
        // Both categoryId and chooseProjectId must be non-null here, or the !! throws inside the
        // coroutine. The reply lands in commitYourAnswerData.
        viewModelScope.launch {
            mRespository.commitYourAnswer(
                text,
                categoryId!!,
                chooseProjectId!!,
                arrayListOf,
                commitYourAnswerData
            )
        }
    }


}
