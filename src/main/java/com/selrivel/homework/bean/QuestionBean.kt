/*
 * Holds one question with its id, a response list, the correct answers and analysis text, and
 * flattens them into a Parcel and back so it can pass between Android components.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * <pre>
 *     desc  : 题目
 * </pre>
 */
data class QuestionBean(
    val question_id: String,
    val response: MutableList<String>,
    var trueAnswerList: List<String>,
    /**
     * 题目解析
     */
    var analysisList: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order of these writes is the parcel layout, and Creator must read the fields in exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(question_id)
        writeStringList(response)
        writeStringList(trueAnswerList)
        writeString(analysisList)
    }

    class Creator : Parcelable.Creator<QuestionBean> {
        override fun createFromParcel(parcel: Parcel): QuestionBean = parcel.run {
            // createStringArrayList returns an ArrayList, which fits the mutable response field.
            QuestionBean(
                readString()!!,
                createStringArrayList()!!,
                createStringArrayList()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<QuestionBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionBean> = Creator()
    }
}
