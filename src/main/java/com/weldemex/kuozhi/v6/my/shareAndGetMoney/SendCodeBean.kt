/*
 * Pairs a mobile number with its verified_token string.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

data class SendCodeBean(
    val mobile: String,
    val verified_token: String
)
