/*
 * Holds one reply's fields; only file is nullable, so it may be absent.
 */
package com.selrivel.mineinfo.ask

data class Answer(
    val content: String,
    val createdTime: String,
    val file: List<String>?,
    val id: String,
    val smallAvatar: String,
    val username: String
)
