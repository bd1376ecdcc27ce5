/*
 * Holds one answer record; only file may be null, and status, title and userN are untyped Any
 * values.
 */
package com.selrivel.learn.bean

data class Answer(
    val categoryId: String,
    val content: String,
    val createdTime: String,
    val `file`: List<String>?,
    val id: String,
    val parentId: String,
    val smallAvatar: String,
    val status: Any,
    val title: Any,
    val type: String,
    val updatedTime: String,
    val userId: String,
    val userN: Any,
    val userName: String
)
