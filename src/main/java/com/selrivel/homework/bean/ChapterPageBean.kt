/*
 * Holds one chapter entry with its nested children list, depth, and counts kept as strings.
 */
package com.selrivel.homework.bean

data class ChapterPageBean(
    val bank_id: String,
    val children: List<ChapterChildren>,
    val depth: Int,
    val id: String,
    val item_num: String,
    val name: String,
    val parent_id: String,
    val question_num: String,
    val weight: String
)
