/*
 * Holds one category entry as four nullable strings and lets Android pass it through a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, or values
 * land in the wrong properties.
 */
package com.weldemex.kuozhi.v6.rebuild

import android.os.Parcel
import android.os.Parcelable

data class Cate(
    var id : String?,
    var name : String?,
    var score : String?,
    var direction : String?
):Parcelable{
    /**
     * Reads back in the order writeToParcel writes them: id, name, score, then direction, and a
     * null string comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(score)
        parcel.writeString(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cate> {
        override fun createFromParcel(parcel: Parcel): Cate {
            return Cate(parcel)
        }

        override fun newArray(size: Int): Array<Cate?> {
            return arrayOfNulls(size)
        }
    }
}
