/*
 * Groups a PlayAuth string and VideoMeta with a name, id, url, Classroom and Course in one
 * read-only value.
 */
package com.selrivel.course.bean

data class AliPlayInfoAuthBean(
    val name: String,
    val id: String,
    val PlayAuth: String,
    val VideoMeta: VideoMeta,
    val url: String,
    val classroom: Classroom,
    val course: Course
)
