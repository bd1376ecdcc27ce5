/*
 * A plain data holder for one section. It is not Parcelable, and its items list is var, so it can
 * be replaced.
 */
package com.selrivel.homework.bean

data class Section(
        val assessment_id: String,
        val created_time: String,
        val description: String,
        val id: String,
        val item_count: String,
        var items: List<Item>,
        val name: String,
        val question_count: String,
        val score_rule: String,
        val seq: String,
        val total_score: String,
        val updated_time: String
)
