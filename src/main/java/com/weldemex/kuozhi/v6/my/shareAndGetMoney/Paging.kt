/*
 * Parcelable data class carrying paging values: limit, offset and total.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Paging(
    val limit: Int,
    val offset: Int,
    val total: Int
) : Parcelable
