/*
 * Holds one favorite record as six read-only, non-null string fields.
 */
package com.selrivel.homework.bean

data class  FavoriteBean(
    val created_time: String,
    val id: String,
    val item_id: String,
    val target_id: String,
    val target_type: String,
    val user_id: String
)
