/*
 * Course record: an Int course_id plus string name, category, times and address.
 */
package com.selrivel.mineinfo.bean

data class RecordBean(
    val category: String,
    val course_id: Int,
    val course_name: String,
    val datetime: String,
    val t_address: String,
    val time: String
)
