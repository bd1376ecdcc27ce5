/*
 * Makes an assessment record of fifteen String fields passable between Android components through
 * Parcel. writeToParcel writes the fields in a fixed order, and the Creator held in CREATOR reads
 * them back in that same order to rebuild the object.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class Assessment(val bank_id: String,
                      val created_time: String,
                      val created_user_id: String,
                      val description: String,
                      val displayable: String,
                      val id: String,
                      val item_count: String,
                      val name: String,
                      val question_count: String,
                      val status: String,
                      val total_score: String,
                      val updated_time: String,
                      val updated_user_id: String,
                      val average: String,
                      val tester_count: String):Parcelable{

    /**
     * Zero means no special contents, such as file descriptors, are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel is positional, so this write order must match the read order in createFromParcel
     * exactly. Adding, removing or reordering a field means editing both places, or values land in
     * the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bank_id)
        out.writeString(created_time)
        out.writeString(created_user_id)
        out.writeString(description)
        out.writeString(displayable)
        out.writeString(id)
        out.writeString(item_count)
        out.writeString(name)
        out.writeString(question_count)
        out.writeString(status)
        out.writeString(total_score)
        out.writeString(updated_time)
        out.writeString(updated_user_id)
        out.writeString(average)
        out.writeString(tester_count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Assessment> = Creator()
    }

    class Creator : Parcelable.Creator<Assessment> {
        /**
         * Each readString call takes the next value in write order. The first read fills bank_id
         * and the fifteenth fills tester_count.
         */
        override fun createFromParcel(source: Parcel): Assessment =
                Assessment(source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString())

        /**
         * Gives an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<Assessment?> = arrayOfNulls(size)
    }
}
