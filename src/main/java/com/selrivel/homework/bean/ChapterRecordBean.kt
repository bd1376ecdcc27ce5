/*
 * Holds one chapter entry with its latest answer record, but no children list.
 */
package com.selrivel.homework.bean

data class ChapterRecordBean(
    val bank_id: String,
    val depth: Int,
    val id: String,
    val item_num: String,
    val latestAnswerRecord: LatestAnswerRecord,
    val name: String,
    val parent_id: String,
    val question_num: String,
    val weight: String
)
