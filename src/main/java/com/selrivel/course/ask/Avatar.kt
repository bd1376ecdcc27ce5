/*
 * Immutable holder of three avatar strings, one per size.
 */
package com.selrivel.course.ask

data class Avatar(
    val large: String,
    val middle: String,
    val small: String
)
