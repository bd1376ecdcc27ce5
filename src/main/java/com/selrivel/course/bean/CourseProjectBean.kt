/*
 * Holds one course project record in which counts, prices, flags and times are all kept as
 * strings, with nested Cover, Creator, Price2 and Teacher values.
 */
package com.selrivel.course.bean

/**
 * Being a data class, it gets equals, hashCode, copy and toString over every property; assistants,
 * service and headTeacher use Any, so their contents carry no type checks.
 */
data class CourseProjectBean(
    val about: String,
    val assistants: List<Any>,
    val auditorNum: String,
    val buyable: String,
    val categoryId: String,
    val courseNum: String,
    val cover: Cover,
    val createdTime: String,
    val creator: Creator,
    val expiryMode: String,
    val expiryStartDate: String,
    val expiryValue: String,
    val headTeacher: Any,
    val hitNum: String,
    val id: String,
    val lessonNum: String,
    val maxRate: String,
    val noteNum: String,
    val originPrice: String,
    val postNum: String,
    val price: String,
    val price2: Price2,
    val rating: String,
    val ratingNum: String,
    val recommended: String,
    val recommendedSeq: String,
    val service: List<Any>,
    val serviceYear: String,
    val showable: String,
    val status: String,
    val studentNum: String,
    val teachers: List<Teacher>,
    val threadNum: String,
    val title: String,
    val type: String,
    val updatedTime: String,
    val vipLevelId: String
)
