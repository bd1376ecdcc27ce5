/*
 * Plain holder of one rules row, with an ask text and an answer text.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

class ActivityRulesBean(
    var ask: String,
    var answer: String
)
