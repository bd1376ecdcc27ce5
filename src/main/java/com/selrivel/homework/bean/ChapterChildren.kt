/*
 * Describes one tree node with a parent id, a depth and a nested ChildrenX list; depth is its only
 * Int field.
 */
package com.selrivel.homework.bean

data class ChapterChildren(
    val bank_id: String,
    val children: List<ChildrenX>,
    val class_id: String,
    val created_time: String,
    val created_user_id: String,
    val depth: Int,
    val id: String,
    val is_done: String,
    val item_num: String,
    val md5: Any,
    val name: String,
    val object_id: String,
    val parent_id: String,
    val question_num: String,
    val updated_time: String,
    val updated_user_id: String,
    val weight: String
)
