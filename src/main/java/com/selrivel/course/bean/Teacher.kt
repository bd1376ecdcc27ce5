/*
 * Holds a teacher's avatar, identifiers, nickname, tags and title as immutable data-class values.
 */
package com.selrivel.course.bean

data class Teacher(
    val avatar: Avatar,
    val id: String,
    val nickname: String,
    val tags: String,
    val title: String,
    val uuid: String
)
