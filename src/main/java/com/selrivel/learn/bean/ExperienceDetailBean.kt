/*
 * Immutable record pairing a CourseSet with a Task list; is_member is the only Boolean, while
 * isFree stays a String.
 */
package com.selrivel.learn.bean

data class ExperienceDetailBean(
    val courseSet: CourseSet,
    val id: String,
    val isFree: String,
    val is_member: Boolean,
    val seq: String,
    val status: String,
    val studentNum: String,
    val title: String,
    val tasks: List<Task>,
    val type: String
)
