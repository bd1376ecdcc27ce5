/*
 * Holds an optional Radio and an optional Checkbox and parcels each one behind an int flag. The
 * flag is 0 when the value is absent, and 1 when the object's own parcel data follows. The reader
 * checks the flags in the same order.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class ResponsePoint(
        val radio: Radio?,
        val checkbox: Checkbox?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null cannot be parcelled through writeToParcel, so the flag is what records absence.
        if(radio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            radio.writeToParcel(parcel, flags)
        }
        if(checkbox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkbox.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ResponsePoint> {
        override fun createFromParcel(parcel: Parcel): ResponsePoint {
            // Kotlin evaluates arguments left to right, so radio's flag and body are read before
            // checkbox's flag. For example, 0, 1, <checkbox data> gives a null radio. Any nonzero
            // flag counts as present.
            return ResponsePoint(
                    if(parcel.readInt() == 0) null else Radio.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else Checkbox.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResponsePoint?> {
            return arrayOfNulls(size)
        }
    }
}
