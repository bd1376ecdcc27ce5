/*
 * Holds one course record as an immutable value, with nested course-set, creator, expiry, price
 * and teacher data in separate types.
 */
package com.selrivel.learn.bean

/**
 * No parameter is nullable or defaulted, so every one must be supplied. Values like price and
 * studentNum are Strings that need parsing, and audiences, goals and services hold untyped
 * elements that callers must cast.
 */
data class ExperienceCourseBean(
    val audiences: List<Any>,
    val buyExpiryTime: String,
    val buyable: String,
    val compulsoryTaskNum: String,
    val courseSet: CourseSet,
    val courseSetTitle: String,
    val createdTime: String,
    val creator: Creator,
    val displayedTitle: String,
    val enableFinish: String,
    val goals: List<Any>,
    val id: String,
    val isDefault: String,
    val isFree: String,
    val learnMode: String,
    val learningExpiryDate: LearningExpiryDate,
    val maxStudentNum: String,
    val originPrice: String,
    val originPrice2: OriginPrice2,
    val parentId: String,
    val price: String,
    val price2: Price2,
    val publishedTaskNum: String,
    val rating: String,
    val ratingNum: String,
    val services: List<Any>,
    val status: String,
    val studentNum: String,
    val subtitle: String,
    val summary: String,
    val taskNum: String,
    val teachers: List<Teacher>,
    val title: String,
    val tryLookLength: String,
    val tryLookable: String,
    val updatedTime: String,
    val vipLevelId: String,
    val watchLimit: String
)
