/*
 * Holds a cover image in three sizes, each a string, like Avatar.
 */
package com.selrivel.mineinfo.bean

data class Cover(
    val large: String,
    val middle: String,
    val small: String
)
