/*
 * Carries one task record in which every value, including times, flags and counts, is a non-null
 * String that callers must parse themselves.
 */
package com.selrivel.learn.bean

/**
 * Data-class equality compares all twenty-five fields, so two tasks differ if any one field
 * differs.
 */
data class Task(
    val activityId: String,
    val categoryId: String,
    val copyId: String,
    val courseId: String,
    val createdTime: String,
    val createdUserId: String,
    val endTime: String,
    val fromCourseSetId: String,
    val id: String,
    val isFree: String,
    val isLesson: String,
    val isOptional: String,
    val length: String,
    val maxOnlineNum: String,
    val mediaSource: String,
    val migrateLessonId: String,
    val mode: String,
    val number: String,
    val seq: String,
    val startTime: String,
    val status: String,
    val syncId: String,
    val title: String,
    val type: String,
    val updatedTime: String
)
