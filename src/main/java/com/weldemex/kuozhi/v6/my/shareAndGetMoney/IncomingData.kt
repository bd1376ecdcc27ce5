/*
 * Holds one income record as seven strings and lets Android pass it between components through a
 * Parcel. writeToParcel writes the fields in declaration order, and CREATOR reads them back in
 * that same order, so the two must always change together or every field after the change shifts.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Parcel
import android.os.Parcelable

data class IncomingData(val createTime: String,
                        val id: String,
                        val mobile: String,
                        val profit: String,
                        val updatTime: String,
                        val userId: String,
                        val time: String) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IncomingData> = object : Parcelable.Creator<IncomingData> {
            override fun createFromParcel(parcel: Parcel): IncomingData {
                // Each readString takes the next string from the Parcel, so the argument order
                // must match the write order below: createTime first, time last.
                return IncomingData(parcel.readString(), parcel.readString(),parcel.readString(),
                        parcel.readString(), parcel.readString(),parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<IncomingData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(id)
        parcel.writeString(mobile)
        parcel.writeString(profit)
        parcel.writeString(updatTime)
        parcel.writeString(userId)
        parcel.writeString(time)
    }


}
