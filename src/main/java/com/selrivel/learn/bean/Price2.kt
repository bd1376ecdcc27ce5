/*
 * Has the same four string fields as OriginPrice2, but is a distinct type.
 */
package com.selrivel.learn.bean

data class Price2(
    val amount: String,
    val coinAmount: String,
    val coinName: String,
    val currency: String
)
