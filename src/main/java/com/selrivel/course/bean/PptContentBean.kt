package com.selrivel.course.bean

/**
 * Class: com.selrivel.course.bean.PptContentBean
 * Description: // 课件（PPT）信息
 */
data class PptContentBean(
    val resource: String,
    val previewUrl: String
)
