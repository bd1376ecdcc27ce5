/*
 * Holds the user's answer for one exercise, with its answer-sheet data, a list of favorite ids and
 * several boolean flags, and parcels them. writeToParcel writes the nested DataAnswerSheet first,
 * then the flags, the favorite ids and the exercise id. createFromParcel passes its reads as
 * positional constructor arguments, so the argument order there is the format.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 描    述：用户的答案
 */

data class YourAnswerDetail(
        var dataAnswerSheet: DataAnswerSheet = DataAnswerSheet(),
        var isChoose: Boolean = false,
        var isCurrent: Boolean = false,
        var isShowParse: Boolean = false, //是否显示解析界面
        var favorite_id: MutableList<String> = ArrayList(),
        var exerciseId: String = "",
        var isTrue: Boolean = false,        //这道题是否做对了
        var isSubmitShowParse: Boolean = false //是否是提交试卷时显示的解析界面

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<YourAnswerDetail> {
            // Any nonzero int reads back as true, so the 1 or 0 written for each flag round-trips.
            // createStringArrayList pairs with writeStringList and rebuilds favorite_id as an
            // ArrayList.
            override fun createFromParcel(parcel: Parcel): YourAnswerDetail {
                return YourAnswerDetail(
                        DataAnswerSheet.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.createStringArrayList()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<YourAnswerDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataAnswerSheet.writeToParcel(parcel, flags)
        parcel.writeInt(if (isChoose) 1 else 0)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isShowParse) 1 else 0)
        parcel.writeStringList(favorite_id)
        parcel.writeString(exerciseId)
        parcel.writeInt(if (isTrue) 1 else 0)
        parcel.writeInt(if (isSubmitShowParse) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
