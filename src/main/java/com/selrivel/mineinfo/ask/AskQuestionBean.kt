/*
 * Holds one question record as read-only values; the date is stored as year, months, day and hour
 * strings, and file and userN accept any non-null value.
 */
package com.selrivel.mineinfo.ask

data class AskQuestionBean(
    val answerNum: Int,
    val categoryId: String,
    val categoryName: String,
    val content: String,
    val createdTime: String,
    val day: String,
    val file: Any,
    val hour: String,
    val id: String,
    val months: String,
    val parentID: String,
    val status: String,
    val type: String,
    val updatedTime: String,
    val userId: String,
    val userN: Any,
    val year: String
)
