/*
 * Holds an answer mode, a list of QuestionBean and a sort index, defaulting to an empty string, an
 * empty list and -1, and moves them through an Android Parcel. The list is written as its size
 * followed by each question. CREATOR reads mode, size, questions and sort in that same order.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class DataAnswerSheet(
    val answerMode: String = "",
    var questionList: List<QuestionBean> = ArrayList(),
    var sort: Int = -1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(answerMode)
            writeInt(questionList.size)
            questionList.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(sort)
        }
    }

    companion object CREATOR : Parcelable.Creator<DataAnswerSheet> {
        override fun createFromParcel(parcel: Parcel): DataAnswerSheet {
            return DataAnswerSheet(
                parcel.readString()!!, ArrayList<QuestionBean>().apply {
                    // parcel.readInt is read once, when the range is built, so the size is
                    // consumed before any QuestionBean. The apply block finishes before the
                    // trailing readInt argument runs, so that argument gets sort.
                    for (i in 0 until parcel.readInt()) {
                        add(QuestionBean.CREATOR.createFromParcel(parcel))
                    }
                }, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DataAnswerSheet?> {
            return arrayOfNulls(size)
        }
    }
}
