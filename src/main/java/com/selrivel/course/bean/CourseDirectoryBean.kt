/*
 * Holds one course's record as an immutable value, with nested types for the course set, creator,
 * expiry date, prices, tasks and teachers. Counts, prices, flags and times are all kept as
 * strings.
 */
package com.selrivel.course.bean

/**
 * Only tasks may be null, so callers must check it before use. Equality, hashing and copy cover
 * every listed property.
 */
data class CourseDirectoryBean(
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
    val tasks: List<Task>?,
    val teachers: List<Teacher>,
    val title: String,
    val tryLookLength: String,
    val tryLookable: String,
    val updatedTime: String,
    val vipLevelId: String,
    val watchLimit: String
)
