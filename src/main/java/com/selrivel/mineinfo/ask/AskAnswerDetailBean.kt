/*
 * Holds a question, its nested Answer replies, and its metadata.
 */
package com.selrivel.mineinfo.ask

/**
 * type and userN are typed Any, so the compiler checks nothing about their shape.
 */
data class AskAnswerDetailBean(
    val answer: List<Answer>,
    val categoryId: String,
    val content: String,
    val createdTime: String,
    val file: List<String>?,
    val id: String,
    val parentId: String,
    val smallAvatar: String,
    val status: String,
    val title: String,
    val type: Any,
    val updatedTime: String,
    val userId: String,
    val userN: Any,
    val userName: String
)
