package com.selrivel.activity

import com.selrivel.common.http.NetResult
import retrofit2.http.GET

/**
 * One interface serves both the plain and the token-backed Retrofit factories.
 */
// Without wildcards, NetResult<Any> reaches Moshi as NetResult<Object>, which it can read.
@JvmSuppressWildcards
interface ActivityProjectService {
    @GET("api/v2/course/category")
    suspend fun login(): NetResult<Any>
}
