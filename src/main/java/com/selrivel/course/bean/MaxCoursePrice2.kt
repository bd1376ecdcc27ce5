package com.selrivel.course.bean

/**
 * Class: com.selrivel.course.bean.MaxCoursePrice2
 * Description: // 最大售价
 */
data class MaxCoursePrice2(
    val amount: String,
    val coinAmount: String,
    val coinName: String,
    val currency: String
)
