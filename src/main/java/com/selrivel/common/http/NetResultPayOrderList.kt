/*
 * The same envelope as NetResult, plus a required PagingBean that describes the page.
 */
package com.selrivel.common.http

import com.selrivel.common.bean.PagingBean

data class NetResultPayOrderList<out T>(val code: Int = 2001, val msg: String, val status:String?="",val data: T? = null,val paging: PagingBean)
