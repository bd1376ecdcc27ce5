package com.selrivel.course.video

/**
 * The messages SubscriberProcessor shows for failures it recognises, by code.
 */
object ErrorHelper {
    /** The network could not be reached (unknown host, timeout, refused connection). */
    const val NETWORK_ERROR = 8

    /** The answer could not be read as the expected JSON. */
    const val PARSE_ERROR = 100

    @JvmStatic
    fun getMessage(code: Int): String = when (code) {
        NETWORK_ERROR -> "网络连接失败，请检查网络"
        PARSE_ERROR -> "数据解析错误"
        else -> "请求失败($code)"
    }
}
