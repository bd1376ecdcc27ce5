/*
 * Pairs an item id with the question responses given for it and parcels them as the id, then the
 * list length, then each response's record in order; createFromParcel reads the same sequence
 * back. Equality and the 31-based hash cover both fields.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class ItemResponse(
        val item_id: String,
        val question_responses: List<QuestionResponse>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemResponse> {
        override fun createFromParcel(parcel: Parcel): ItemResponse {
            val item_id = parcel.readString()!!
            // A length of 0 yields an empty response list. The length must come before the records
            // because the reader has no other way to know where the list ends.
            val size = parcel.readInt()
            val question_responses = (0 until size).map { QuestionResponse.CREATOR.createFromParcel(parcel) }
            return ItemResponse(item_id, question_responses)
        }

        override fun newArray(size: Int): Array<ItemResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(item_id)
        parcel.writeInt(question_responses.size)
        question_responses.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemResponse) return false
        if (item_id != other.item_id) return false
        if (question_responses != other.question_responses) return false
        return true
    }

    override fun hashCode(): Int {
        var result = item_id.hashCode()
        result = 31 * result + question_responses.hashCode()
        return result
    }
}
