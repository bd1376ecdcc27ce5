package com.selrivel.homework.api

import com.selrivel.common.bean.HomeworkListItem
import com.selrivel.common.http.NetResult
import com.selrivel.homework.bean.ChapterPageBean
import com.selrivel.homework.bean.ChapterRecordBean
import com.selrivel.homework.bean.CollectedBean
import com.selrivel.homework.bean.CommitAnswerReportBean
import com.selrivel.homework.bean.DoHomeworkExerciseBean
import com.selrivel.homework.bean.ErrorExerciseBean
import com.selrivel.homework.bean.ErrorExerciseItemBean
import com.selrivel.homework.bean.ExercisePageBean
import com.selrivel.homework.bean.ExerciseRecord
import com.selrivel.homework.bean.FavoriteBean
import com.selrivel.homework.bean.HomeTabBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Every call suspends and returns a NetResult wrapper. The relative paths resolve against the
 * Retrofit base URL. Path values are URL-encoded before substitution. QueryMap values, including
 * Int ones, are sent as their string form. The record endpoints hard-code their 12 and 2 segments,
 * so callers can only vary exerciseId and the body. The caller builds each RequestBody, including
 * its content type. Favorite removal goes by favoriteId in the path, with no body. Deleting wrong
 * answers, however, uses POST with a body on the same path as the GET list.
 */
// Without wildcards, NetResult<Any> reaches Moshi as NetResult<Object>, which it can read.
@JvmSuppressWildcards
interface HomeworkService {

    //作业列表分类
    @GET("api/categories/classroom")
    suspend fun homeworkTabList(): NetResult<List<HomeTabBean>>

    //作业列表
    @GET("api/item_bank_exercises")
    suspend fun homeworkListContent(@QueryMap params: Map<String, String>): NetResult<List<HomeworkListItem>>

    //未完成record
    @GET("api/continue_answer")
    suspend fun getExerciseRecordList(@QueryMap params: Map<String, Int>): NetResult<List<ExerciseRecord>>

    //继续
    @POST("api/continue_answer")
    suspend fun goContinueExercise(@Body body: RequestBody): NetResult<DoHomeworkExerciseBean>

    //收藏
    @GET("api/me/question_favorite")
    suspend fun getCollectedList(): NetResult<List<CollectedBean>>

    //收藏
    @POST("api/me/question_favorite")
    suspend fun collectOneExercise(@Body body: RequestBody): NetResult<FavoriteBean>

    //取消收藏
    @DELETE("api/me/question_favorite/{favoriteId}")
    suspend fun cancelCollectOneExercise(@Path("favoriteId") favoriteId: String): NetResult<Any>

    //作业
    @POST("api/item_bank_exercises/{exerciseId}/assessment/12/exercise/2/record")
    suspend fun getHomeworkExerciseList(@Path("exerciseId") exerciseId: String, @Body body: RequestBody): NetResult<DoHomeworkExerciseBean>

    //章节练习
    @GET("api/item_bank_exercises/{exerciseId}/module/{id}/category")
    suspend fun getChapterExercise(@Path("exerciseId") exerciseId: String, @Path("id") id: String): NetResult<List<ChapterPageBean>>

    //章节record
    @POST("api/item_bank_exercises/{exerciseId}/chapter/12/exercise/2/record")
    suspend fun getChapterExerciseList(@Path("exerciseId") exerciseId: String, @Body body: RequestBody): NetResult<DoHomeworkExerciseBean>

    //章节
    @GET("api/me/item_bank_exercise/{exerciseId}/module/{moduleId}/category")
    suspend fun getChapterExerciseRecord(@Path("exerciseId") exerciseId: String, @Path("moduleId") id: String): NetResult<ChapterRecordBean>

    //实模拟卷
    @GET("api/item_bank_exercises/{exerciseId}/module/{id}/assessment")
    suspend fun getRealAndSimulationExercise(@Path("exerciseId") exerciseId: String, @Path("id") id: String, @QueryMap map: Map<String, Int>): NetResult<List<ExercisePageBean>>

    //错题显示
    @GET("api/wrong_book/{errorId}/question_show")
    suspend fun goErrorExercise(@Path("errorId") errorId: String, @QueryMap map: Map<String, String>): NetResult<List<ErrorExerciseItemBean>>

    //错题
    @GET("api/me/wrong_book/exercise/certain_type")
    suspend fun getErrorList(@QueryMap params: Map<String, Int>): NetResult<List<ErrorExerciseBean>>

    //删除错题
    @POST("api/me/wrong_book/exercise/certain_type")
    suspend fun delError(@Body body: RequestBody): NetResult<Any>

    //保存当前答卷
    @POST("api/save_answer")
    suspend fun saveCurrentAnswerSheet(@Body body: RequestBody): NetResult<Any>

    /**
     * Unlike save_answer, which returns NetResult<Any>, submitting returns a
     * CommitAnswerReportBean report.
     */
    @POST("api/submit_answer")
    suspend fun commitYourAnswer(@Body body: RequestBody): NetResult<CommitAnswerReportBean>
}
