/*
 * Holds a type string plus optional ids, JSON payloads and report settings as a Parcelable, so it
 * can be written to a Parcel and rebuilt from one. writeToParcel and CREATOR.createFromParcel must
 * handle all thirteen fields in the same order, with the Boolean carried as an Int.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter except type has a default, for example report_type 3 and
 * exercise_answer_position -1.
 */
data class ChooseType(val type:String,
    val moduleId: String = "", val assessmentId: String = "", val exerciseId: String = "",
                      val categoryId: String = "", val collectedBeanJson: String = "",
                      val answer_record_id: String = "",
                      var report_type: Int = 3,
                      var exercise_json: String = "",
                      var exercise_answer_json: String = "",
                      var exercise_answer_position: Int = -1,
                      var original_type: String = "",var isReport: Boolean = false
                      ):
    Parcelable{
    /**
     * Returns 0 because only strings and ints are written, never file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored; a new field needs a write appended here and a read at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(moduleId)
        dest.writeString(assessmentId)
        dest.writeString(exerciseId)
        dest.writeString(categoryId)
        dest.writeString(collectedBeanJson)
        dest.writeString(answer_record_id)
        dest.writeInt(report_type)
        dest.writeString(exercise_json)
        dest.writeString(exercise_answer_json)
        dest.writeInt(exercise_answer_position)
        dest.writeString(original_type)
        // isReport is written as 1 or 0, and any non-zero Int reads back as true.
        dest.writeInt(if (isReport) 1 else 0)
    }

    /**
     * Its createFromParcel applies !! to every string read, so a null string in the parcel throws
     * NullPointerException.
     */
    companion object CREATOR : Parcelable.Creator<ChooseType> {
        override fun createFromParcel(parcel: Parcel): ChooseType {
            // Fields are read in the same order writeToParcel writes them
            return ChooseType(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<ChooseType?> {
            return arrayOfNulls(size)
        }
    }
}
