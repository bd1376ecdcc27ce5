/*
 * Describes one complaint record, with every field as a string and its images as a string list,
 * and makes it Parcelable so it can travel in a Bundle or Intent. writeToParcel writes the fields
 * in declaration order. The private constructor, called through the CREATOR companion, reads them
 * back in that same order.
 */
package com.weldemex.kuozhi.v6.my.serviceComplaint

import android.os.Parcel
import android.os.Parcelable

data class ServiceComplaintContentItem(
    val campus: String,
    val complain_user: String,
    val content: String,
    val created_time: String,
    val evaluate: String,
    val id: String,
    val images: List<String>,
    val mobile: String,
    val name: String,
    val process_time: String,
    val reply: String,
    val status: String,
    val type: String,
    val updated_time: String,
    val user_id: String
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly; reordering either side shifts every later field.
     * Each !! throws NullPointerException if a null value is read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
        )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campus)
        parcel.writeString(complain_user)
        parcel.writeString(content)
        parcel.writeString(created_time)
        parcel.writeString(evaluate)
        parcel.writeString(id)
        // Paired with createStringArrayList in the constructor.
        parcel.writeStringList(images)
        parcel.writeString(mobile)
        parcel.writeString(name)
        parcel.writeString(process_time)
        parcel.writeString(reply)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeString(updated_time)
        parcel.writeString(user_id)
    }

    /**
     * Android looks up this static CREATOR field to rebuild items and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ServiceComplaintContentItem> {
        override fun createFromParcel(parcel: Parcel): ServiceComplaintContentItem {
            return ServiceComplaintContentItem(parcel)
        }

        override fun newArray(size: Int): Array<ServiceComplaintContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
