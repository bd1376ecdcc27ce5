/*
 * Pairs a text string with a value string and parcels both as two strings.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * `val` is backquoted because val is a Kotlin keyword.
 */
data class Radio(val text: String, val `val`: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(text)
        writeString(`val`)
    }

    class Creator : Parcelable.Creator<Radio> {
        override fun createFromParcel(parcel: Parcel): Radio {
            // Reads text first, then val, matching the order in writeToParcel.
            return Radio(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Radio?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Radio> = Creator()
    }
}
