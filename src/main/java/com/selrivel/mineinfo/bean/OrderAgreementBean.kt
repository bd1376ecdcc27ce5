/*
 * Immutable holder for an agreement's status code, URL and sign time.
 */
package com.selrivel.mineinfo.bean

data class OrderAgreementBean(
    val status: Int,
    val url: String,
    val signTime: String
)
