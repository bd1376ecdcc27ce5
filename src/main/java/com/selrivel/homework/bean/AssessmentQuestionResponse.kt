/*
 * Holds one question's answer as string values plus untyped attachment objects.
 */
package com.selrivel.homework.bean

data class AssessmentQuestionResponse(
    val attachments: List<Any>,
    val question_id: Int,
    val response: List<String>
)
