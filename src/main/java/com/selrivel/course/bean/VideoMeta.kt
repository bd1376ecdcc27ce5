/*
 * Holds one video's cover URL, duration, status, title and ID as immutable values.
 */
package com.selrivel.course.bean

data class VideoMeta(
    val CoverURL: String,
    val Duration: Double,
    val Status: String,
    val Title: String,
    val VideoId: String
)
