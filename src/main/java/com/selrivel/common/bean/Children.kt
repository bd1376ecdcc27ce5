/*
 * A child category that can be sent as a Parcelable; isChoose is its only mutable field, and every
 * other field defaults to an empty string.
 */
package com.selrivel.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Children(
    val articleCategory: String = "",
    val bankCategory: String = "",
    val courseCategory: String = "",
    val id: String = "",
    val name: String = "",
    val questionCategory: String = "",
    var isChoose: Boolean = false
) : Parcelable
