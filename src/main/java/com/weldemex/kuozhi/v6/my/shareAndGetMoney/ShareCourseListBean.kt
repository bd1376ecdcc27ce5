/*
 * A page of shareable courses plus its paging info, made Parcelable by hand. The list is written
 * as a count followed by each item, and paging comes last.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ShareCourseListBean(
    val data: List<ShareCourseData>,
    val paging: Paging
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShareCourseListBean> {
        override fun createFromParcel(parcel: Parcel): ShareCourseListBean {
            // The layout mirrors writeToParcel. For two courses the parcel holds the int 2, then
            // the fields of item one, then the fields of item two, then paging.
            val size = parcel.readInt()
            val list = ArrayList<ShareCourseData>(size)
            for (i in 0 until size) {
                list.add(ShareCourseData.CREATOR.createFromParcel(parcel))
            }
            return ShareCourseListBean(
                list,
                parcelableCreator<Paging>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ShareCourseListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        paging.writeToParcel(parcel, flags)
    }
}
