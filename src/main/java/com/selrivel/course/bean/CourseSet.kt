/*
 * Immutable record of one course set, with every scalar value, even prices and student counts,
 * held as text.
 */
package com.selrivel.course.bean

data class CourseSet(
    val cover: Cover,
    val discount: String,
    val id: String,
    val maxCoursePrice: String,
    val maxCoursePrice2: MaxCoursePrice2,
    val minCoursePrice: String,
    val minCoursePrice2: MinCoursePrice2,
    val status: String,
    val studentNum: String,
    val subtitle: String,
    val summary: String,
    val title: String,
    val type: String
)
