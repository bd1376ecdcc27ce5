/*
 * Pairs an item id with the responses given to its questions.
 */
package com.selrivel.homework.bean

data class AssessmentItemResponse(
    val item_id: Int,
    val question_responses: List<AssessmentQuestionResponse>
)
