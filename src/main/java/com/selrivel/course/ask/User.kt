/*
 * Holds the author fields shown beside each reply.
 */
package com.selrivel.course.ask

data class User(
    val avatar: Avatar,
    val id: String,
    val nickname: String,
    val tags: String,
    val title: String,
    val uuid: String
)
