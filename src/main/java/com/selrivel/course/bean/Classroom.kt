package com.selrivel.course.bean

/**
 * The classroom a downloadable task belongs to.
 */
data class Classroom(
    val id: String,
    val title: String
)
