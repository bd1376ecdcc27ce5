/*
 * Immutable value pairing a course id with its title; equality compares both fields.
 */
package com.selrivel.course.bean

data class Course(
    val id: String,//课程id
    val courseSetTitle: String//课程名称
)
