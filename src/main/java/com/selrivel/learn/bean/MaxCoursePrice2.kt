/*
 * Pairs a currency amount with a named coin amount, all as strings.
 */
package com.selrivel.learn.bean

data class MaxCoursePrice2(
    val amount: String,
    val coinAmount: String,
    val coinName: String,
    val currency: String
)
