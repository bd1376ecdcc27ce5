/*
 * Builds Retrofit service proxies whose OkHttp client sets 60-second connect, write and read
 * timeouts and attaches the signed-in user's token. Each request goes through the cookie
 * interceptor first, then the common interceptor, which adds JSON and vendor Accept headers and
 * reads UserContext for the token. The gzip-enabled network logger sees the request last. The
 * constructor is public, and instance() builds a fresh factory with its own client on every call.
 */
package com.selrivel.common.http

import android.os.Handler
import android.os.Looper
import com.selrivel.common.until.Preference
import com.selrivel.common.usermanger.login.UserContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class TokenRetrofitFactory(url:String) {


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
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)            //设置写入超时时间
            .readTimeout(60, TimeUnit.SECONDS)
        // No Accept-Encoding header is set in this client, so OkHttp may request gzip and unzip
        // the response transparently.
        builder.addNetworkInterceptor(LoggingInterceptor().setGzip(true))
        return builder
            .addInterceptor(initLoginIntercept())
            .addInterceptor(initCommonInterceptor())
            .build()
    }

    private fun initCommonInterceptor(): Interceptor {
        return Interceptor { chain ->
            val builder = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("charset", "UTF-8")
                .addHeader("Accept", "application/vnd.weldemex.v2+json")
            // Read inside the interceptor on every request, so a login or logout takes effect on
            // the next call without rebuilding the client.
            val userInfo = UserContext.instance.userInfo
            if (userInfo != null) {
                // A present user with an empty token sends no token header and does not trigger a
                // logout.
                if (userInfo.token.isNotEmpty()) {
                    builder.addHeader("token", userInfo.token)
                }
            } else {
                // With no user info, the session is logged out, but the request still goes ahead
                // without a token. Login listeners touch views, so they are told on the main thread.
                Handler(Looper.getMainLooper()).post { UserContext.instance.logoutSuccess() }
            }
            chain.proceed(builder.build())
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
                if (mCookie.isNotEmpty()) {
                    builder.addHeader("Cookie", mCookie)
                }
            }
            chain.proceed(builder.build())
        }
    }

    companion object {
        fun instance(mUrl:String="https://learning.example/"): TokenRetrofitFactory = TokenRetrofitFactory(mUrl)
    }

}
