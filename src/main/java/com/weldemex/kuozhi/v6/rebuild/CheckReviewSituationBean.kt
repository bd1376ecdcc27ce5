/*
 * Carries one review record, mostly nullable strings plus an optional nested Classroom, and
 * flattens it into a Parcel and back. writeToParcel writes audit, then a 0 or 1 presence flag
 * followed by the Classroom's own fields inline, then the remaining twelve strings. The Parcel
 * constructor reads them back in exactly that sequence, so adding or reordering a field means
 * changing both places together.
 */
package com.weldemex.kuozhi.v6.rebuild

import android.os.Parcel
import android.os.Parcelable

data class CheckReviewSituationBean (
    val audit: String? = null,
    val classroom: Classroom? = null,
    val classroom_id: String? =null,
    val createdTime: String? =null,
    val id: String? =null,
    val images: String? =null,
    val item_id: String? =null,
    val item_name: String? =null,
    val province: String? =null,
    val score: String? =null,
    val subject_id: String? =null,
    val updatedTime: String? =null,
    val user_id: String? =null,
    val reason: String? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A leading 0 marks an absent classroom
        if (parcel.readInt() == 0) null else Classroom.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audit)
        // A local copy lets the null check smart-cast it for the writeToParcel call below.
        val classroom = this.classroom
        if (classroom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the Classroom inline rather than through writeParcelable stores no class
            // name, which is why the reader calls Classroom.CREATOR directly.
            classroom.writeToParcel(parcel, flags)
        }
        parcel.writeString(classroom_id)
        parcel.writeString(createdTime)
        parcel.writeString(id)
        parcel.writeString(images)
        parcel.writeString(item_id)
        parcel.writeString(item_name)
        parcel.writeString(province)
        parcel.writeString(score)
        parcel.writeString(subject_id)
        parcel.writeString(updatedTime)
        parcel.writeString(user_id)
        parcel.writeString(reason)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckReviewSituationBean> {
        override fun createFromParcel(parcel: Parcel): CheckReviewSituationBean {
            return CheckReviewSituationBean(parcel)
        }

        override fun newArray(size: Int): Array<CheckReviewSituationBean?> {
            return arrayOfNulls(size)
        }
    }
}
