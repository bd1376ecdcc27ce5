/*
 * Immutable creator record; tags arrive as a single String, not a list.
 */
package com.selrivel.course.bean

data class Creator(
    val avatar: Avatar,
    val id: String,
    val nickname: String,
    val tags: String,
    val title: String,
    val uuid: String
)
