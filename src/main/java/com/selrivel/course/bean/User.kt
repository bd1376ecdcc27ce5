/*
 * Holds a user's avatar, faceRegistered value, identifiers, nickname, tags and title as immutable
 * values.
 */
package com.selrivel.course.bean

data class User(
    val avatar: Avatar,
    val faceRegistered: String,
    val id: String,
    val nickname: String,
    val tags: String,
    val title: String,
    val uuid: String
)
