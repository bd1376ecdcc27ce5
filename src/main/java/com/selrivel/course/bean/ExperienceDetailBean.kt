package com.selrivel.course.bean

/**
 * Class: com.selrivel.course.bean.ExperienceDetailBean
 * Description: // 体验课程详情数据结构
 */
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
