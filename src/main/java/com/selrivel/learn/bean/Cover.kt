/*
 * Immutable holder of three String cover variants, compared by value.
 */
package com.selrivel.learn.bean

data class Cover(
    val large: String,
    val middle: String,
    val small: String
)
