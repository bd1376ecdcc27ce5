/*
 * Holds one activity record; every field is a String except content, typed Any.
 */
package com.selrivel.learn.bean

data class Activity(
    val content: Any,
    val finishData: String,
    val id: String,
    val mediaId: String,
    val remark: String,
    val replayStatus: String,
    val startTime: String,
    val title: String
)
