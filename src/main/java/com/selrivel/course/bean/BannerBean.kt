/*
 * Holds an action and url string plus params typed as Any, so readers must check or cast params
 * before use.
 */
package com.selrivel.course.bean

data class BannerBean(
    val action: String,
    val params: Any,
    val url: String
)
