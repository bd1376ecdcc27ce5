/*
 * Immutable record of one order that nests a Cover and a PriceConvert beside string ids, amounts
 * and times.
 */
package com.selrivel.mineinfo.bean

/**
 * pay_amount and price_amount are Strings, so any arithmetic on them needs explicit parsing first.
 */
data class OrderInfoBeanItem(
    val cover: Cover,
    val created_time: String,
    val id: String,
    val pay_amount: String,
    val payment: String,
    val priceConvert: PriceConvert,
    val price_amount: String,
    val sn: String,
    val status: String,
    val targetId: String,
    val targetType: String,
    val targetUrl: String,
    val title: String,
    val is_oa: Int,
    val is_bill: Int,
    val uname: String,
    val payType: String,
    val pay_time: String
)
