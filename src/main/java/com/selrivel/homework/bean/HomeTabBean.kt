/*
 * Holds one home tab: string category fields, an id, a name and a mutable list of Children.
 */
package com.selrivel.homework.bean

import com.selrivel.common.bean.Children

data class HomeTabBean(
    val articleCategory: String,
    val bankCategory: String,
    val children: MutableList<Children>,
    val courseCategory: String,
    val id: String,
    val name: String,
    val questionCategory: String
)
