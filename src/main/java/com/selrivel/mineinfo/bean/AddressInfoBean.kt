/*
 * Holds one address record, with every field a string; @Parcelize generates its Parcelable code so
 * it can travel in a Bundle or Intent.
 */
package com.selrivel.mineinfo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressInfoBean(
    val addressInfo: String,
    val createdTime: String,
    val id: String,
    val name: String,
    val region: String,
    val telephone: String,
    val updatedTime: String,
    val userId: String
):Parcelable
