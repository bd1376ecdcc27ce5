package com.selrivel.common.http

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

/**
 * Logs each request and its response body. With gzip on, a gzip-encoded body is unpacked for
 * the log; the response itself is passed on unchanged.
 */
class LoggingInterceptor : Interceptor {

    private var gzip = false

    fun setGzip(gzip: Boolean): LoggingInterceptor {
        this.gzip = gzip
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val source = response.peekBody(Long.MAX_VALUE).source()
        val body = if (gzip && "gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
            Buffer().also { it.writeAll(GzipSource(source)) }.readUtf8()
        } else {
            source.readUtf8()
        }
        LogUtils.d("http", "${request.method} ${request.url} -> ${response.code}", body)
        return response
    }
}
