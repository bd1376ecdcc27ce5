/*
 * Response envelope with a code defaulting to 2001, a required message, and an optional status and
 * payload.
 */
package com.selrivel.common.http

data class NetResult<out T>(val code: Int = 2001, val msg: String, val status:String?="",val data: T? = null)
