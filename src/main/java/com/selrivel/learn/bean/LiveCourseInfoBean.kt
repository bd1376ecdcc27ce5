/*
 * Holds one live course entry immutably; every field is non-null, and all but three are strings.
 */
package com.selrivel.learn.bean

/**
 * Times and flags stay unparsed strings; classroom accepts any value.
 */
data class LiveCourseInfoBean(
    val activity: Activity,
    val categoryId: String,
    val classroom: Any,
    val course: Course,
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
    val type: String,
    val liveStatus : String
)
