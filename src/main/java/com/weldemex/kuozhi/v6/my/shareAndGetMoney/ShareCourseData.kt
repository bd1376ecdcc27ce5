/*
 * A course offered for sharing, carrying prices, profit, image and invite code, all as strings. It
 * is made Parcelable by hand so it can travel through an Intent extra. createFromParcel must read
 * the fields in exactly the order that writeToParcel writes them, or values land in the wrong
 * fields.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Parcel
import android.os.Parcelable

data class ShareCourseData(
    val classroomId: String,
    val endTime: String,
    val id: String,
    val originPrice: String,
    val pic: String,
    val price: String,
    val profit: String,
    val startTime: String,
    val inviteCode: String? = "",
    val title: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShareCourseData> {
        override fun createFromParcel(parcel: Parcel): ShareCourseData {
            // Every field except inviteCode is non-null asserted, so a parcel holding null in any
            // of those slots throws. A written null inviteCode comes back as null, not as the
            // constructor default.
            return ShareCourseData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ShareCourseData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classroomId)
        parcel.writeString(endTime)
        parcel.writeString(id)
        parcel.writeString(originPrice)
        parcel.writeString(pic)
        parcel.writeString(price)
        parcel.writeString(profit)
        parcel.writeString(startTime)
        parcel.writeString(inviteCode)
        parcel.writeString(title)
    }
}
