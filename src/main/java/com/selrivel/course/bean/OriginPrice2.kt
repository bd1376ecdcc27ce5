package com.selrivel.course.bean

/**
 * Class: com.selrivel.course.bean.OriginPrice2
 * Description: // 原价
 */
data class OriginPrice2(
    val amount: String,
    val coinAmount: String,
    val coinName: String,
    val currency: String
)
