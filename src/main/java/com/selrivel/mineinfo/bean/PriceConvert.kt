/*
 * Price broken into amount, coin amount, coin name and currency, all Strings.
 */
package com.selrivel.mineinfo.bean

data class PriceConvert(
    val amount: String,
    val coinAmount: String,
    val coinName: String,
    val currency: String
)
