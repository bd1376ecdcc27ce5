/*
 * Immutable record of one course tab; its nested entries come as a list of Children items.
 */
package com.selrivel.course.bean

import com.selrivel.common.bean.Children

data class CourseTabBean(
    val articleCategory: String,
    val bankCategory: String,
    val children: List<Children>,
    val courseCategory: String,
    val id: String,
    val name: String,
    val questionCategory: String
)
