/*
 * Immutable record of one reply in a thread: text, ids, string-typed flags and author User.
 */
package com.selrivel.course.ask

data class AskAnswerDetailBean(
    val content: String,
    val courseId: String,
    val createdTime: String,
    val id: String,
    val isElite: String,
    val isRead: String,
    val source: String,
    val taskId: String,
    val threadId: String,
    val user: User
)
