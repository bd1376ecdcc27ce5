/*
 * Carries a report record for one question: attachments, ids, response, score, status and total
 * score, all as strings or string lists, copied through a Parcel in a fixed field order.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class QuestionReport(
    val attachments: List<String>,
    val id: String,
    val question_id: String,
    val response: List<String>,
    val score: String,
    val status: String,
    val total_score: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Lists and strings alternate here and Creator mirrors this sequence, so swapping two writes
     * would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeStringList(attachments)
        writeString(id)
        writeString(question_id)
        writeStringList(response)
        writeString(score)
        writeString(status)
        writeString(total_score)
    }

    class Creator : Parcelable.Creator<QuestionReport> {
        override fun createFromParcel(parcel: Parcel): QuestionReport = parcel.run {
            QuestionReport(
                createStringArrayList()!!,
                readString()!!,
                readString()!!,
                createStringArrayList()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<QuestionReport>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuestionReport> = Creator()
    }
}
