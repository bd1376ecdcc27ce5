/*
 * Holds three strings (jigsaw, token, url), with value equality and copy.
 */
package com.selrivel.login.bean

data class DragCaptchaBean(
    val jigsaw: String,
    val token: String,
    val url: String
)
