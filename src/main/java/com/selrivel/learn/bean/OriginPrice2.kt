/*
 * Holds an amount, coin amount, coin name and currency, all strings.
 */
package com.selrivel.learn.bean

data class OriginPrice2(
    val amount: String,
    val coinAmount: String,
    val coinName: String,
    val currency: String
)
