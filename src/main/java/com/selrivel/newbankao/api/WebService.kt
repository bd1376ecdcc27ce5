package com.selrivel.newbankao.api

import com.selrivel.common.http.NetResult

import retrofit2.http.GET

// Without wildcards, NetResult<Any> reaches Moshi as NetResult<Object>, which it can read.
@JvmSuppressWildcards
interface WebService {
    /**
     * Sends a GET to the course category path; the body stays untyped as Any.
     */
    @GET("api/v2/course/category")
    suspend fun login(): NetResult<Any>
}
