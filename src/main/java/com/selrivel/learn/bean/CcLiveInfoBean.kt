/*
 * Holds a result, task and course ids, and a required Cc.
 */
package com.selrivel.learn.bean

data class CcLiveInfoBean(
    var result: Result?,
    var taskId: String?,
    var courseId: String?,
    val cc: Cc
)
