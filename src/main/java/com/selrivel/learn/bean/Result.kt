/*
 * Holds a course task identifier and a course identifier, both nullable and reassignable.
 */
package com.selrivel.learn.bean

data class Result(
    var courseTaskId: String?,
    var courseId: String?
)
