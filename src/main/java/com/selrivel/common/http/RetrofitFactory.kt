/*
 * Each instance call builds a fresh Retrofit with Moshi and RxJava2 over an OkHttp client with
 * 60-second timeouts. Application interceptors add JSON headers and save Set-Cookie values in
 * Preference under the host name. A network interceptor logs the traffic.
 */
package com.selrivel.common.http

import com.selrivel.common.until.Constants
import com.selrivel.common.until.Preference
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The client for calls made without a login token. Cookies that the backend sets are kept per
 * host, where TokenRetrofitFactory and RetrofitkaoguoFactory send them back.
 */
class RetrofitFactory private constructor(url: String) {

    /**
     * Built in the constructor; Retrofit throws at once unless the base URL's path ends with a
     * slash.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(MoshiConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(initOkHttpClient())
        .build()

    fun <T> create(clz: Class<T>): T {
        return retrofit.create(clz)
    }

    private fun initOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addNetworkInterceptor(LoggingInterceptor().setGzip(true))
            .addInterceptor(initCommonInterceptor())
            .addInterceptor(initCookieInterceptor())
            .build()
    }

    private fun initCommonInterceptor(): Interceptor {
        return Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("charset", "UTF-8")
                    .addHeader("Accept", "application/vnd.weldemex.v2+json")
                    .build()
            )
        }
    }

    private fun initCookieInterceptor(): Interceptor {
        return Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // Only a response with Set-Cookie overwrites the stored value; any other response
            // leaves the previous cookie in place.
            val cookies = response.headers(Constants.SET_COOKIE_KEY)
            if (cookies.isNotEmpty()) {
                // The key is the host of the request that produced this response.
                var cookie by Preference(response.request.url.host, "")
                // Only the name=value part of each cookie is kept; for example "a=1; Path=/" and
                // "b=2; HttpOnly" are stored as "a=1;b=2".
                cookie = cookies.joinToString(";") { it.substringBefore(';') }
            }
            response
        }
    }

    companion object {
        /**
         * Nothing is cached, so each call makes a new factory and a new client.
         */
        fun instance(mUrl: String = Constants.BASE_URL): RetrofitFactory = RetrofitFactory(mUrl)
    }
}
