/*
 * Declares the Retrofit interface for classroom, course, lesson, question-and-answer and agreement
 * requests. Retrofit turns each suspend method into an HTTP call against the base URL of the
 * instance that creates it. It fills the braced segments from @Path arguments and adds query
 * strings from @QueryMap maps. Callers read the code and data of the returned wrapper. Multipart
 * methods take prebuilt parts, so the caller sets the field names and files.
 */
package com.selrivel.course

import com.selrivel.common.http.BaseResponse
import com.selrivel.common.http.NetResult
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

    /**
     * Endpoints return NetResult, except getAliPlayerInfo, which returns BaseResponse, so its
     * result is read differently.
     */
    // Without wildcards, NetResult<Any> reaches Moshi as NetResult<Object>, which it can read.
    @JvmSuppressWildcards
    interface ClassProjectService {
        /**
         * Lists the classroom categories; the data inside the result may be null.
         */
        @GET("api/categories/classroom")
        suspend fun courseTabList(): NetResult<MutableList<CourseTabBean>?>

        @GET("api/agreement/sign")
        suspend fun getAgreementSign(): NetResult<AgreementSignBean>

        @GET("api/app/banner")
        suspend fun getBannerList(): NetResult<List<BannerBean>>

        /**
         * Query keys and values are passed from the map as given, so the caller chooses the
         * parameter names, and every value must be an Int.
         */
        @GET("api/classroom")
        suspend fun getClassProjectList(@QueryMap map: Map<String, Int>): NetResult<List<CourseProjectBean>?>

        /**
         * Uses the same path and result type as courseTabList, so both return the same category
         * list.
         */
        @GET("api/categories/classroom")
        suspend fun chooseProject(): NetResult<MutableList<CourseTabBean>?>

        /**
         * The Int id is placed in the path. For example, 12 requests api/classrooms/12.
         */
        @GET("api/classrooms/{classroomId}")
        suspend fun getCourseDetail(@Path("classroomId") classroomId: Int): NetResult<CourseDetailBean?>

        @GET("api/classrooms/{classroomId}/courses")
        suspend fun getCourseDirectoryList(@Path("classroomId") classroomId: Int): NetResult<MutableList<CourseDirectoryBean>?>

        /**
         * Fetches the reviews for one classroom, with Int query parameters taken from the map.
         */
        @GET("api/classrooms/{classroomId}/review")
        suspend fun getCourseCommitInfo(
            @Path("classroomId") classroomId: Int,
            @QueryMap map: Map<String, Int>
        ): NetResult<MutableList<CommitBean>?>

        /**
         * The hls_encryption=1 query is fixed in the template, and Retrofit keeps it next to the
         * substituted taskId.
         */
        @GET("api/lesson/{taskId}?hls_encryption=1")
        suspend fun getLessonContent(@Path("taskId") taskId: String): NetResult<CoursePlayInfoBean>

        @GET("api/courses/{courseId}/tasks/{taskId}")
        suspend fun getCcLiveCourseInfo(
            @Path("courseId") courseId: String,
            @Path("taskId") taskId: String
        ): NetResult<CcLiveInfoBean>

        @GET("api/course/{courseId}/threads")
        suspend fun getQuestionList(
            @Path("courseId") courseId: String,
            @QueryMap map: Map<String, Int>
        ): NetResult<List<AskQuestionBean>?>

        /**
         * The caller's parts become the multipart body in list order. The repository's
         * pushYourAskQuestion builds content, source, type and file[n] parts for it.
         */
        @Multipart
        @POST("api/courses/{courseId}/threads")
        suspend fun pushYourAskQuestion(
            @Path("courseId") courseId: String,
            @Part parts: MutableList<MultipartBody.Part>
        ): NetResult<Any?>


        /**
         * thresdId fills the matching path segment, and the parts form the answer body.
         */
        @Multipart
        @POST("api/course/{courseId}/threads/{thresdId}/post")
        suspend fun commitYourAnswer(
            @Path("courseId") courseId: String,
            @Path("thresdId") thresdId: String,
            @Part parts: MutableList<MultipartBody.Part>
        ): NetResult<Any?>

        /**
         * Uses the same path as commitYourAnswer, but with GET, and returns that thread's posts.
         */
        @GET("api/course/{courseId}/threads/{thresdId}/post")
        suspend fun getAskAnswerDetail(
            @Path("courseId") courseId: String,
            @Path("thresdId") thresdId: String
        ): NetResult<List<AskAnswerDetailBean>?>

        /**
         * The request body is sent as the caller built it, so the caller also sets its content
         * type.
         */
        @POST("api/lesson")
        suspend fun getAliPlayerInfoList(
            @Body body: RequestBody,
        ): NetResult<MutableList<AliPlayInfoAuthBean>?>

        /**
         * The video id in the path is fixed, so only the query values from the map vary.
         */
        @GET("api/v2/video/427/playAuth")
        suspend fun getAliPlayerInfo(
            @QueryMap map: Map<String, String>
        ): BaseResponse<AliPlayInfoAuthBean?>

        /**
         * Sends a POST with no body and no parameters.
         */
        @POST("api/agreement")
        suspend fun setAgreement(): NetResult<Any?>

        /**
         * All three values are path segments. For example, courseId 3, taskId 7 and state finish
         * give api/courses/3/tasks/7/events/finish.
         */
        @PUT("api/courses/{courseId}/tasks/{taskId}/events/{state}")
        suspend fun putLessonProgress(
            @Path("courseId") courseId: String,
            @Path("taskId") taskId: String,
            @Path("state") state: String
        ): NetResult<Any?>


    }
