/*
 * Pairs read-only sign, count and message values with a CoursePlayInfoBean, which alone can be
 * reassigned.
 */
package com.selrivel.course.bean

data class AgreementSignBean(
    val sign: Int,
    val count: Int,
    val msg: String,
    var coursePlayInfoBean: CoursePlayInfoBean,
)
