/*
 * Response wrapper whose code defaults to -1 and whose payload defaults to null.
 */
package com.selrivel.common.http

data class BaseResponse<out T>(val data: T? = null, val code: Int = -1, val message: String? = "")
