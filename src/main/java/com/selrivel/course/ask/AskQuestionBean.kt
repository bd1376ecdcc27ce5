/*
 * Immutable record of one question thread with title, content, optional file list, counters,
 * status flags and author User. Counts, flags and times are all Strings, so callers parse them
 * before doing arithmetic or comparisons.
 */
package com.selrivel.course.ask

data class AskQuestionBean(
    val actvityPicture: Any,
    val ats: List<Any>,
    val categoryId: String,
    val content: String,
    val file:List<String>?,
    val createdTime: String,
    val endTime: String,
    val hitNum:String,
    val id: String,
    val lastPostTime: String,
    val lastPostUserId: String,
    val location: Any,
    val maxUsers: String,
    val memberNum: String,
    val nice:String,
    val postNum:String,
    val relationId: String,
    val solved:String,
    val startTime: String,
    val status: String,
    val sticky:String,
    val targetId:String,
    val targetType: String,
    val title:String,
    val type: String,
    val updatedTime: String,
    val user: User
)
