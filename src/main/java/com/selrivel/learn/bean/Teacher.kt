/*
 * Describes a teacher by id, uuid, nickname, title, tags and an Avatar.
 */
package com.selrivel.learn.bean

data class Teacher(
    val avatar: Avatar,
    val id: String,
    val nickname: String,
    val tags: String,
    val title: String,
    val uuid: String
)
