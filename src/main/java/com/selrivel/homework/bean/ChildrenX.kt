/*
 * Immutable data record with a parent_id, a depth and a children list of untyped entries.
 */
package com.selrivel.homework.bean

/**
 * Apart from depth and children, every field is a String, so counts such as item_num stay text.
 */
data class ChildrenX(
    val bank_id: String,
    val children: List<Any>,
    val class_id: String,
    val created_time: String,
    val created_user_id: String,
    val depth: Int,
    val id: String,
    val is_done: String,
    val item_num: String,
    val md5: String,
    val name: String,
    val object_id: String,
    val parent_id: String,
    val question_num: String,
    val updated_time: String,
    val updated_user_id: String,
    val weight: String
)
