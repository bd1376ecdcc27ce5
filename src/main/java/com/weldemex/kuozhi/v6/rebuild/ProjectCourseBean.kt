/*
 * Groups a course item's name with its list of Cate entries and parcels them as a count, then each
 * Cate written inline, then the name.
 */
package com.weldemex.kuozhi.v6.rebuild

import android.os.Parcel
import android.os.Parcelable

data class ProjectCourseBean(
    val cate_list : List<Cate>,
    val item_name : String
) : Parcelable {
    /**
     * item_name is non-null, so a Parcel holding null there throws on the !! assertion. An empty
     * list is written as a count of 0 with no entries and reads back as an empty list.
     */
    constructor(parcel: Parcel) : this(
        // Count followed by the entries, as written in writeToParcel
        List(parcel.readInt()) { Cate.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cate_list.size)
        for (cate in cate_list) {
            cate.writeToParcel(parcel, flags)
        }
        parcel.writeString(item_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProjectCourseBean> {
        override fun createFromParcel(parcel: Parcel): ProjectCourseBean {
            return ProjectCourseBean(parcel)
        }

        override fun newArray(size: Int): Array<ProjectCourseBean?> {
            return arrayOfNulls(size)
        }
    }
}
