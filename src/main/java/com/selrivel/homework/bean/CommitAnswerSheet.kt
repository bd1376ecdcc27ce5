/*
 * Holds assessment and answer record ids, section responses, an integer used time, and app.
 */
package com.selrivel.homework.bean

data class CommitAnswerSheet(
    val assessment_id: String,
    val answer_record_id: String,
    val section_responses: List<SectionResponse>,
    val used_time: Int,
    val app: Int
)
