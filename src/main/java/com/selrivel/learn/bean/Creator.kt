/*
 * Immutable creator record holding an Avatar and five String fields.
 */
package com.selrivel.learn.bean

data class Creator(
    val avatar: Avatar,
    val id: String,
    val nickname: String,
    val tags: String,
    val title: String,
    val uuid: String
)
