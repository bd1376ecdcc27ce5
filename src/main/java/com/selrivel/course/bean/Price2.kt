package com.selrivel.course.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A price with its currency; amounts are Strings as the server sends them.
 */
@Parcelize
data class Price2(
    val amount: String,
    val coinAmount: String,
    val coinName: String,
    val currency: String
) : Parcelable
