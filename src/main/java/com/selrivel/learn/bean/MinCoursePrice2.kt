/*
 * Mirrors the four string fields of MaxCoursePrice2 as a separate type that cannot stand in for
 * it.
 */
package com.selrivel.learn.bean

data class MinCoursePrice2(
    val amount: String,
    val coinAmount: String,
    val coinName: String,
    val currency: String
)
