/*
 * Parcelize generates the Parcelable code, so covers can travel through Android Bundles.
 */
package com.selrivel.course.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cover(
    val large: String,
    val middle: String,
    val small: String
) : Parcelable
