/*
 * Holds an avatar in three sizes, each given as a string.
 */
package com.selrivel.mineinfo.bean

data class Avatar(
    val large: String,
    val middle: String,
    val small: String
)
