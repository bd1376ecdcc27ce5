/*
 * A parcelable report row that carries a text, a number string, two image ints and a type code.
 * writeToParcel and Creator must keep the same field order, and CREATOR is how Android rebuilds
 * the row.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class PeopleReportListItem(val content: String, val number: String, val imageLeft: Int, val imageRight: Int, val type: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order, two strings and then three ints, and createFromParcel
     * reads them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(content)
            writeString(number)
            writeInt(imageLeft)
            writeInt(imageRight)
            writeInt(type)
        }
    }

    class Creator : Parcelable.Creator<PeopleReportListItem> {
        override fun createFromParcel(parcel: Parcel): PeopleReportListItem {
            with(parcel) {
                // The !! throws if a null string is read at that position.
                return PeopleReportListItem(readString()!!,
                        readString()!!,
                        readInt(),
                        readInt(),
                        readInt())
            }
        }

        override fun newArray(size: Int): Array<PeopleReportListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeopleReportListItem> = Creator()

        // 1：回答总数量  2：答题最多的应用  3：学习总正确率  4：战胜了全国%的同学
        const val ANSWER_NUMBER = 1
        const val MOST_NUMBER_APP = 2
        const val RIGHT_RATE = 3
        const val ANSWER_RINK = 4
    }
}
