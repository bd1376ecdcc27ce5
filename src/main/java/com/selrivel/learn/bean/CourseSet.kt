/*
 * Immutable data holder for one course set, combining a Cover, two nested price objects and plain
 * String fields.
 */
package com.selrivel.learn.bean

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
