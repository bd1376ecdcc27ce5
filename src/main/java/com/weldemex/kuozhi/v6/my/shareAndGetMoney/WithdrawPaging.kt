/*
 * Parcelable paging triple of limit, offset and total, serialized by hand as three integers.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Parcel
import android.os.Parcelable

data class WithdrawPaging(
    val limit: Int,
    val offset: Int,
    val total: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel, which passes values positionally
     * to the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(limit)
        parcel.writeInt(offset)
        parcel.writeInt(total)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawPaging> {
        override fun createFromParcel(parcel: Parcel) = WithdrawPaging(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<WithdrawPaging>(size)
    }

}
