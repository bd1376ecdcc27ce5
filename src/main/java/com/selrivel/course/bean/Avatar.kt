/*
 * Holds three read-only strings, large, middle and small, fixed once the object is built.
 */
package com.selrivel.course.bean

data class Avatar(
    val large: String,
    val middle: String,
    val small: String
)
