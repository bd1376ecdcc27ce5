/*
 * Holds a code and message pair that can be passed between Android components as a Parcelable.
 */
package com.selrivel.course.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Access(val code: String, val msg: String) : Parcelable
