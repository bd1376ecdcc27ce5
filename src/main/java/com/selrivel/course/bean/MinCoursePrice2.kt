package com.selrivel.course.bean

/**
 * Class: com.selrivel.course.bean.MinCoursePrice2
 * Description: // 最小售价
 */
data class MinCoursePrice2(
    val amount: String,
    val coinAmount: String,
    val coinName: String,
    val currency: String
)
