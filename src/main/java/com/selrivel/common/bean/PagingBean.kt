/*
 * Paging figures offset, limit and total, all defaulting to zero.
 */
package com.selrivel.common.bean

data class PagingBean(val offset: Int = 0, val limit: Int = 0, val total: Int = 0)
