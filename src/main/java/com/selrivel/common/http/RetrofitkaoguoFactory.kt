/*
 * Builds Retrofit service proxies that parse JSON with Moshi and return RxJava2 types, all sharing
 * one OkHttp client per factory. Each request first passes through the cookie interceptor, which
 * adds a Cookie header read under the request's host. It then goes through the common interceptor
 * with its fixed headers, and only then reaches the network logger. Every instance() call
 * constructs a new factory and client rather than reusing one.
 */
package com.selrivel.common.http

import com.selrivel.common.until.Preference
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

public class RetrofitkaoguoFactory private constructor(mUrl: String) {

    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(mUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(initOkHttpClient())
            .build()

    fun <T> create(clz: Class<T>): T {
        return retrofit.create(clz)
    }

    private fun initOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Network interceptors run after OkHttp's own bridge step, so the logger sees the headers
        // added by both application interceptors.
        builder.addNetworkInterceptor(LoggingInterceptor().setGzip(false))
        return builder
                .addInterceptor(initLoginIntercept())
                .addInterceptor(initCommonInterceptor())
                .build()
    }

    private fun initCommonInterceptor(): Interceptor {
        // Headers here are added, not replaced, and "Accept-Encoding: identity" stops OkHttp from
        // asking for gzip itself, so bodies arrive uncompressed.
        return Interceptor { chain ->
            chain.proceed(
                    chain.request()
                            .newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("charset", "UTF-8")
                            .addHeader("platform", "APP")
                            .addHeader("Accept-Encoding","identity")
                            .build()
            )
        }
    }

    private fun initLoginIntercept(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            val host = request.url.host
            if (host.isNotEmpty()) {
                // Cookie stored per host
                val preference = Preference(host, "")
                val mCookie by preference
                // An empty stored value adds no header, so a host with nothing saved is sent
                // without cookies.
                if (mCookie.isNotEmpty()) {
                    builder.addHeader("Cookie", mCookie)
                }
            }
            chain.proceed(builder.build())
        }
    }

    companion object {
        fun instance(mUrl: String = "https://learning.example/"): RetrofitkaoguoFactory = RetrofitkaoguoFactory(mUrl)
    }
}
