package com.selrivel.course.bean

/**
 * Class: com.selrivel.course.bean.LearningExpiryDate
 * Description: // 课程学习有效期
 */
data class LearningExpiryDate(
    val expired: Boolean,
    val expiryDays: String,
    val expiryEndDate: String,
    val expiryMode: String,
    val expiryStartDate: String
)
