/*
 * Holds one open course record as an immutable value with nested lesson, teachers and user; as a
 * data class, its equality, hashCode, toString and copy use every constructor property.
 */
package com.selrivel.learn.bean

/**
 * Counts, flags and timestamps are all Strings, so callers must parse them before doing arithmetic
 * or ordering; tags is List<Any>, so its elements have no compile-time type.
 */
data class OpenCourseBean(
    val about: String,
    val categoryId: String,
    val createdTime: String,
    val hitNum: String,
    val id: String,
    val largePicture: String,
    val lesson: Lesson,
    val lessonNum: String,
    val likeNum: String,
    val liveStatus: String,
    val locked: String,
    val middlePicture: String,
    val orgCode: String,
    val orgId: String,
    val parentId: String,
    val postNum: String,
    val recommended: String,
    val recommendedSeq: String,
    val recommendedTime: String,
    val smallPicture: String,
    val status: String,
    val studentNum: String,
    val subtitle: String,
    val tags: List<Any>,
    val teachers: List<Teacher>,
    val title: String,
    val type: String,
    val updatedTime: String,
    val user: User
)
