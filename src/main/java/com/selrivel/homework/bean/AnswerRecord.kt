/*
 * Holds one answer record as eleven non-null String values, with ids, status, times and durations
 * all kept as unparsed text.
 */
package com.selrivel.homework.bean

data class AnswerRecord(//答题记录
    val answer_report_id: String,
    val answer_scene_id: String,
    val assessment_id: String,
    val begin_time: String,
    val created_time: String,
    val end_time: String,
    val id: String,
    val status: String,
    val updated_time: String,
    val used_time: String,
    val user_id: String
)
