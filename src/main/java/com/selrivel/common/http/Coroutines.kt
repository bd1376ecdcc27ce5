/*
 * Runs the block on the IO dispatcher and throws TimeoutCancellationException if it takes longer
 * than 60 seconds.
 */
package com.selrivel.common.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 封装网络请求，开启协程，在子线程设置指定的超时时间
 * */
suspend fun <T> netRequest(block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.IO) {
        withTimeout(60_000L) { block() }
    }
}
