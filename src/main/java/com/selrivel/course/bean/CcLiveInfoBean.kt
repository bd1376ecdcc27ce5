/*
 * Joins a fixed Cc value with task and course ids, which both stay reassignable after
 * construction.
 */
package com.selrivel.course.bean

data class CcLiveInfoBean(
    //任务id
    var taskId: String,
    //课程ID
    var courseId: String,
    val cc: Cc
)
