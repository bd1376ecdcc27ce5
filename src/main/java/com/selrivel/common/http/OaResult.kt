/*
 * Holds one server reply: an errcode, optional errmsg and r_address, and typed data.
 */
package com.selrivel.common.http

public data class OaResult<T>(
        public val errcode: Int,
        public val errmsg: String? = "",
        public val data: T? = null,
        public val r_address: String? = ""
        )
