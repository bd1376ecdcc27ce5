/*
 * Has the same six fields as Teacher, yet a User never equals a Teacher.
 */
package com.selrivel.learn.bean

data class User(
    val avatar: Avatar,
    val id: String,
    val nickname: String,
    val tags: String,
    val title: String,
    val uuid: String
)
