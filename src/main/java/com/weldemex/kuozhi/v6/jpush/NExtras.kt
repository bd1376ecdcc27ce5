/*
 * Holds the string fields that a PushBean carries as its n_extras.
 */
package com.weldemex.kuozhi.v6.jpush

data class NExtras(
    val actionId: String,
    val actionType: String,
    val actionURL: String,
    val argId: String,
    val argStr: String,
    val cateId: String,
    val schemeType: String
)
