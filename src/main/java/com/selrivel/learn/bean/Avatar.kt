/*
 * Holds three non-null String values; as a data class, equality compares all three.
 */
package com.selrivel.learn.bean

data class Avatar(
    val large: String,
    val middle: String,
    val small: String
)
