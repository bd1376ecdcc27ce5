/*
 * Immutable invoice record; url is a List, so one invoice can carry several links.
 */
package com.selrivel.mineinfo.bean

data class OrderInvoiceBean(
    val status: Int,
    val url: List<String>,
    val billType: Int,
    val id: Int,
    val year: Int,
    val firstCategory: String,
    val classroomType: String,
    val orderTime: String,
    val payAmount: String
)
