/*
 * Immutable record of plain fields plus an Int answerNum; unlike AskAnswerDetailBean, file is one
 * non-null String and no answers are embedded.
 */
package com.selrivel.learn.bean

data class AskQuestionBean(
    val answerNum: Int,
    val categoryId: String,
    val categoryName: String,
    val content: String,
    val createdTime: String,
    val file: String,
    val id: String,
    val parentId: String,
    val status: String,
    val title: String,
    val type: Any,
    val updatedTime: String,
    val userId: String,
    val userN: Any,
    val userName: String
)
