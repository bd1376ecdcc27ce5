/*
 * Carries the limit, offset and total of a paged income list as three ints through a Parcel,
 * written and read back in the same order.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Parcel
import android.os.Parcelable

data class IncomingPaging(val limit: Int,
                          val offset: Int,
                          val total: Int) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IncomingPaging> = object : Parcelable.Creator<IncomingPaging> {
            override fun createFromParcel(parcel: Parcel): IncomingPaging {
                // Reads must follow the write order limit, offset, total; since all three are
                // Ints, a swap would silently mix up the values.
                return IncomingPaging(parcel.readInt(), parcel.readInt(),parcel.readInt())
            }

            override fun newArray(size: Int): Array<IncomingPaging?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(limit)
        parcel.writeInt(offset)
        parcel.writeInt(total)
    }

}
