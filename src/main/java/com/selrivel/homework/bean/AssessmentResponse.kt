/*
 * Root of the nesting: sections hold items, items hold question responses.
 */
package com.selrivel.homework.bean

data class AssessmentResponse(
    val answer_record_id: String,
    val assessment_id: String,
    val section_responses: List<AssessmentSectionResponse>,
    val used_time: String
)
