/*
 * Holds a withdrawal total, kept as a String.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

data class WithdrawMoneyBean(  val total: String)
