/*
 * Holds one course entry's fields as an immutable value, with equality, copying and text form
 * generated from every constructor property.
 */
package com.selrivel.learn.bean

/**
 * Every property is non-null, so each must be supplied; counts and prices stay strings, while
 * learningProgressPercent is the only Int.
 */
data class MineCourseBean(
    val assistants: Any,
    val categoryId: String,
    val courseNum: String,
    val cover: Cover,
    val createdTime: String,
    val creator: Creator,
    val expiryValue: String,
    val id: String,
    val learningProgressPercent: Int,
    val `is_apply_for`: String,
    val originPrice: String,
    val price: String,
    val remake: String,
    val status: String,
    val studentNum: String,
    val teachers: List<Teacher>,
    val title: String
)
