/*
 * A parcelable question holding a stem, answers, an analysis, attachments and a nested list of
 * ResponsePoint entries. writeToParcel flattens the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. The nested list is rebuilt from a
 * count written just before it. Changing only one side shifts every later read.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class Question(val analysis: String, val answer: List<String>, val answer_mode: String, val attachments: List<String>,
                    val id: String, val isDelete: Int, val item_id: String, val response_points: List<ResponsePoint>,
                    val score: String, val seq: Int, var favorite_id: String, val stem: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(analysis)
        out.writeStringList(answer)
        out.writeString(answer_mode)
        out.writeStringList(attachments)

        out.writeString(id)
        out.writeInt(isDelete)
        out.writeString(item_id)

        // The count comes before the entries so the reader knows how many to read. For example,
        // two points give int 2, then two serialized points, then score.
        out.writeInt(response_points.size)
        response_points.forEach {
            // Each point writes itself inline into the same parcel, so ResponsePoint.CREATOR must
            // read back exactly what this writes.
            it.writeToParcel(out, flags)
        }

        out.writeString(score)
        out.writeInt(seq)
        // favorite_id is a var, so the value written is whatever it holds at the time of
        // parceling.
        out.writeString(favorite_id)
        out.writeString(stem)
    }

    class Creator : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            val analysis: String = parcel.readString()!!
            val answer: List<String> = parcel.createStringArrayList()!!
            val answer_mode: String = parcel.readString()!!
            val attachments: List<String> = parcel.createStringArrayList()!!
            val id: String = parcel.readString()!!
            val isDelete: Int = parcel.readInt()
            val item_id: String = parcel.readString()!!

            val responsePointsSize:Int = parcel.readInt()
            // The capacity is preset from the count. A count of zero gives an empty list and skips
            // the loop.
            val temResponsePoints: ArrayList<ResponsePoint> = ArrayList(responsePointsSize)

            for(i in 0 until(responsePointsSize)){
                temResponsePoints.add(ResponsePoint.CREATOR.createFromParcel(parcel))
            }

            val score: String = parcel.readString()!!
            val seq: Int = parcel.readInt()
            val favorite_id: String = parcel.readString()!!
            val stem: String = parcel.readString()!!

            return Question(analysis, answer, answer_mode, attachments, id, isDelete, item_id, temResponsePoints, score, seq, favorite_id, stem)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = Creator()
    }
}
