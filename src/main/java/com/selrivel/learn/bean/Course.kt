/*
 * Holds a course's set title, displayed title, nullable id and title.
 */
package com.selrivel.learn.bean

data class Course(
    val courseSetTitle: String,
    val displayedTitle: String,
    val id: String?,
    val title: String
)
