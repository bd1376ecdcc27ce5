/*
 * Holds one notice record; only the id is non-null, and every other field may be absent.
 */
package com.selrivel.mineinfo.bean

data class NoticeNewsBean(
    val id: String,
    val type: String?,
    val title: String?,
    val fromId: String?,
    val content: String?,
    val body: String?,
    val targetType: String?,
    val targetId: String?,
    val createdTime: String?,
    val published: String? ,
    val sendedTime: String?
)
