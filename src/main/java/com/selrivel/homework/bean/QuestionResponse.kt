/*
 * Holds an answer submitted for one question, with attachments, a tag flag and response strings,
 * and moves it through a Parcel.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class QuestionResponse(
    val attachments: List<String>,
    val isTag: Boolean,
    val question_id: String,
    val response: List<String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeStringList(attachments)
        // The Boolean is stored as an int here: 1 for true, 0 for false.
        writeInt(if (isTag) 1 else 0)
        writeString(question_id)
        writeStringList(response)
    }

    class Creator : Parcelable.Creator<QuestionResponse> {
        override fun createFromParcel(parcel: Parcel): QuestionResponse = parcel.run {
            QuestionResponse(
                createStringArrayList()!!,
                readInt() != 0,
                readString()!!,
                createStringArrayList()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<QuestionResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionResponse> = Creator()
    }
}
