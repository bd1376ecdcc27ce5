/*
 * Holds one answer-scene record as eighteen read-only String properties. Times, counts, scores and
 * flags all stay as strings, so callers must parse them before comparing. Being a data class, it
 * gets value equality, copy and toString over all fields.
 */
package com.selrivel.homework.bean

data class AnswerScene(val created_time: String,
                       val created_user_id: String,
                       val do_times: String,
                       val doing_look_analysis: String,
                       val enable_facein: String,
                       val id: String,
                       val last_review_time: String,
                       val limited_time: String,
                       val manual_marking: String,
                       val name: String,
                       val need_score: String,
                       val pass_score: String,
                       val question_report_job_name: String,
                       val question_report_update_time: String,
                       val redo_interval: String,
                       val start_time: String,
                       val updated_time: String,
                       val updated_user_id: String)
