/*
 * Holds one homework assessment's metadata, counts and total score, all as strings, plus its list
 * of sections.
 */
package com.selrivel.homework.bean

/**
 * Only sections is a var, so it can be reassigned after the object is built.
 */
data class DoHomeworkAssessment(
    val bank_id: String,
    val created_time: String,
    val created_user_id: String,
    val description: String,
    val displayable: String,
    val id: String,
    val item_count: String,
    val name: String,
    val question_count: String,
    var sections: List<Section>,
    val status: String,
    val total_score: String,
    val updated_time: String,
    val updated_user_id: String
)
