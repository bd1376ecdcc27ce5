/*
 * Holds one course tab with its nested Children list and four separate category strings.
 */
package com.selrivel.mineinfo.ask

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
