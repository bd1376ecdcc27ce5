/*
 * Holds one course detail item as thirteen non-null strings, including id, title, start and end
 * times, status and type.
 */
package com.selrivel.learn.bean

data class CourseDetailItemBean(
    val endTime: String,
    val id: String,
    val isFree: String,
    val isOptional: String,
    val length: String,
    val mediaSource: String,
    val mode: String,
    val number: String,
    val seq: String,
    val startTime: String,
    val status: String,
    val title: String,
    val type: String
)
