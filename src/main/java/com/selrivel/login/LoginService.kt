package com.selrivel.login

import com.selrivel.common.http.NetResult
import com.selrivel.common.usermanger.login.UserInfoBean
import com.selrivel.login.bean.DragCaptchaBean
import com.selrivel.login.bean.PutTokenBean
import com.selrivel.login.bean.SendMessageBean
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

// Without wildcards, NetResult<Any> reaches Moshi as NetResult<Object>, which it can read.
@JvmSuppressWildcards
interface LoginService {
    /**
     * 获取验证码的token
     */
    @POST("api/sms_center")
    @FormUrlEncoded
    suspend fun sendMessage(@FieldMap hashMap: HashMap<String, String>): NetResult<SendMessageBean>

    /**
     * 获取滑块token
     */
    @POST("api/DragCaptcha")
    @FormUrlEncoded
    suspend fun getToken(@FieldMap hashMap: HashMap<String, String>): NetResult<DragCaptchaBean>

    /**
     * 推拽滑块
     */
    @GET("api/DragCaptcha/{url_part}")
    suspend fun putToken(@Path("url_part") url_part: String): NetResult<PutTokenBean>

    /**
     * 注册用户
     */
    @POST("api/user")
    @FormUrlEncoded
    suspend fun register(@FieldMap hashMap: HashMap<String, String>): NetResult<Any>

    /**
     * 用户登录
     */
    @POST("api/login")
    suspend fun login(@Body toRequestBody: RequestBody): NetResult<UserInfoBean>

    /**
     * 忘记密码
     */
    @PATCH("api/user/{phone}/password/mobile")
    @FormUrlEncoded
    suspend fun forgetPassword(@Path("phone") phone: String, @FieldMap hashMap: HashMap<String, String>): NetResult<Any>
}
