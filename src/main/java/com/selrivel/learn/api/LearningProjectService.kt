package com.selrivel.learn.api

import com.selrivel.common.http.NetResult
import com.selrivel.course.bean.AliPlayInfoAuthBean
import com.selrivel.course.bean.CoursePlayInfoBean
import com.selrivel.course.bean.CourseTabBean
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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

// Without wildcards, NetResult<Any> reaches Moshi as NetResult<Object>, which it can read.
@JvmSuppressWildcards
interface LearningProjectService {
    /**
     * 获取我的实操列表
     */
    @GET("api/me/live")
    suspend fun getLivingCourseContent(@QueryMap params: Map<String, String>): NetResult<List<LiveCourseInfoBean>>


    /**
     * 获取免费公开课列表
     */
    @GET("api/open_course_set")
    suspend fun getOpenCourseContent(@QueryMap params: Map<String, Int>): NetResult<List<OpenCourseBean>>

    /**
     * 获取免费公开课详情
     */
    @GET("api/open_course/{courseId}")
    suspend fun getOpenCourseDetail(@Path("courseId") courseId: Int): NetResult<OpenDetailItemBean>

    /**
     * 获取体验课列表
     */
    @GET("api/courses")
    suspend fun getExperienceCourseContent(@QueryMap params: Map<String, Int>): NetResult<List<ExperienceCourseBean>>

    /**
     * 获取体验课详情
     */
    @GET("api/courses/{courseId}/tasks")
    suspend fun getExperienceCourseDetail(@Path("courseId") courseId: Int): NetResult<ExperienceDetailBean>

    /**
     * 获取我的课程详情
     */
    @GET("api/me/live/{id}")
    suspend fun getLearnProjectInfo(@Path("id") id: Int): NetResult<List<LearnProjectInfoBean>>

    /**
     * 获取提问列表
     */
    @GET("api/LearnQuestion")
    suspend fun getQuestionList(@QueryMap params: Map<String, Int>): NetResult<List<AskQuestionBean>>


    /**
     * 获取我的课程列表
     */
    @GET("api/mee/classrooms")
    suspend fun getMineCourseList(): NetResult<List<MineCourseBean>>

    /**
     * 提交提问
     */
    @Multipart
    @POST("api/LearnQuestion")
    suspend fun pushYourAskQuestion(@Part listPart: List<MultipartBody.Part>): NetResult<Any>

    /**
     * 获取问答详情
     */
    @GET("api/LearnQuestion/{questionId}")
    suspend fun getAskAnswerDetail(@Path("questionId") questionId: String): NetResult<AskAnswerDetailBean>

    /**
     * 阿里云的课程详情回放
     */
    @GET("api/lesson/{taskId}?hls_encryption=1")
    suspend fun getLessonContent(@Path("taskId") taskId: String): NetResult<CoursePlayInfoBean>

    /**
     *  上报学习进度
     */
    @PUT("api/courses/{courseId}/tasks/{taskId}/events/{state}")
    suspend fun putLessonProgress(
        @Path("courseId") courseId: String,
        @Path("taskId") taskId: String,
        @Path("state") state: String
    ): NetResult<Any>

    /**
     * 获取阿里云播放列表
     */
    @POST("api/lesson")
    suspend fun getAliPlayerInfoList(@Body list: RequestBody): NetResult<List<AliPlayInfoAuthBean>>

    /**
     * 获取课程标签
     */
    @GET("api/categories/classroom")
    suspend fun chooseProject(): NetResult<List<CourseTabBean>>

    /**
     * 加入体验课程
     */
    @POST("api/courses/{courseId}/members")
    suspend fun joinExperienceClass(@Path("courseId") courseId: String): NetResult<Any>

    /**
     * 获取cc直播课程信息（在此处属于 实操 ）
     */
    @GET("api/courses/{courseId}/tasks/{taskId}")
    suspend fun getCcLiveCourseInfo(@Path("courseId") courseId: String,@Path("taskId") taskId: String): NetResult<CcLiveInfoBean>

}
