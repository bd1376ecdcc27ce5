/*
 * Declares suspend HTTP endpoints for Retrofit to implement, so every call must run inside a
 * coroutine. Form-encoded PATCH and POST calls send map or field entries in the request body.
 * Multipart calls send caller-built parts. GET calls put their maps into the query string. Most
 * calls decode into a NetResult envelope; the order and notice lists use NetResultPayOrderList,
 * and the logistics and sign-in calls use OaResult.
 */
package com.selrivel.mineinfo.api

import com.selrivel.common.http.NetResult
import com.selrivel.common.http.NetResultPayOrderList
import com.selrivel.common.http.OaResult
import com.selrivel.common.usermanger.login.User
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

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
// Without wildcards, NetResult<Any> reaches Moshi as NetResult<Object>, which it can read.
@JvmSuppressWildcards
interface MineService {

    @FormUrlEncoded
    @PATCH("api/me")
    suspend fun changeUserInfo(
        @FieldMap fieldMap: Map<String, String>
    ): NetResult<User>

    /**
     * The phone value is URL-encoded into the path segment, and the form fields go in the body;
     * the reply's data is left untyped as Any.
     */
    @FormUrlEncoded
    @PATCH("api/user/{phone}/password/password")
    suspend fun changePassword(
        @Path("phone") phone: String,
        @FieldMap fieldMap: HashMap<String, String>
    ): NetResult<Any>

    /**
     * Every part in the list is written into the multipart body in list order, so each part must
     * carry its own name and content.
     */
    @Multipart
    @POST("api/file")
    suspend fun updateMineImage(
        @Part parts: List<MultipartBody.Part>
    ): NetResult<UpdateImageBean>

    @FormUrlEncoded
    @PATCH("api/me/nickname/22")
    suspend fun changeUserInfoName(
        @Field(value = "nickname") nickname: String
    ): NetResult<User>

    /**
     * Shares its path with getMineAddressInfo; POST decodes one AddressInfoBean, while GET decodes
     * a list.
     */
    @FormUrlEncoded
    @POST("api/address")
    suspend fun changeMineAddress(
        @FieldMap fieldMap: Map<String, String>
    ): NetResult<AddressInfoBean>

    @GET("api/address")
    suspend fun getMineAddressInfo(): NetResult<List<AddressInfoBean>>

    @GET("api/categories/classroom")
    suspend fun chooseProject(): NetResult<List<CourseTabBean>>

    @Multipart
    @POST("api/feedback")
    suspend fun pushYourAskQuestion(
        @Part parts: List<MultipartBody.Part>
    ): NetResult<Any>

    /**
     * Each Int value is turned into text as a query parameter, for example key to 2 becomes key=2.
     */
    @GET("api/feedback")
    suspend fun getQuestionList(
        @QueryMap queryMap: Map<String, Int>
    ): NetResult<List<AskQuestionBean>>

    @GET("api/feedback/{questionId}")
    suspend fun getAskAnswerDetail(@Path("questionId") questionId: String): NetResult<AskAnswerDetailBean>

    /**
     * An absolute url replaces the base URL, while a relative one resolves against it, and the map
     * is appended as query parameters.
     */
    @GET
    suspend fun getNoticeNews(
        @Url url: String?,
        @QueryMap fieldMap: HashMap<String, String>
    ): NetResultPayOrderList<List<NoticeNewsBean>>

    @GET("api/me/orders")
    suspend fun getPayOrderList(
        @QueryMap fieldMap: HashMap<String, String>
    ): NetResultPayOrderList<List<OrderInfoBeanItem>>

    @GET("api/Agreement")
    suspend fun getPayOrderAgreement(
        @Query("orderId")orderId: String
    ): NetResult<OrderAgreementBean>

    /**
     * Shares the Invoice path with postPayOrderInvoice, which sends form fields instead of an id
     * segment.
     */
    @GET("api/Invoice/{id}")
    suspend fun getPayOrderInvoice(
        @Path("id") id: String
    ): NetResult<OrderInvoiceBean>

    @FormUrlEncoded
    @POST("api/Invoice")
    suspend fun postPayOrderInvoice(
        @FieldMap fieldMap: Map<String, String>
    ): NetResult<Any>

    /**
     * Decodes into a single MaterialsMailedBean, whereas getLogisticsList on the plural path
     * decodes into a list.
     */
    @GET("api/c_logistic")
    suspend fun getMaterialsMailedList(
        @QueryMap fieldMap: HashMap<String, String>
    ): OaResult<MaterialsMailedBean>

    @GET("api/c_logistics")
    suspend fun getLogisticsList(
        @QueryMap fieldMap: HashMap<String, String>
    ):OaResult<List<LogisticsListBean>>

    @GET("api/sign_list")
    suspend fun getSignInRecordList(
        @QueryMap fieldMap: HashMap<String, String>
    ):OaResult<SignInRecordBean>
}
