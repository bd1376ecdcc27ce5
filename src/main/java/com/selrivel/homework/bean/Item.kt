/*
 * Holds one homework item with its nested questions and lets it cross Android component boundaries
 * as a Parcelable. writeToParcel emits the fields in a fixed order, with the question list written
 * as a count followed by each question's own record, and createFromParcel reads them back in
 * exactly that order, so the two must change together. Equality compares every field, while
 * hashing uses only the id.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class Item(
        val analysis: String,
        val id: String,
        val wrong_id :String,
        val material: String,
        val questions: List<Question>,
        val score: String,
        val section_id: String,
        val seq: String,
        val type: String,
        var tag: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // Each non-null assertion throws if the parcel yields a null string; the writer only
            // writes these non-null fields.
            val analysis = parcel.readString()!!
            val id = parcel.readString()!!
            val wrong_id = parcel.readString()!!
            val material = parcel.readString()!!
            // The count written before the questions says how many nested records to read, and a
            // count of 0 gives an empty list.
            val size = parcel.readInt()
            val questions = (0 until size).map { Question.CREATOR.createFromParcel(parcel) }
            val score = parcel.readString()!!
            val section_id = parcel.readString()!!
            val seq = parcel.readString()!!
            val type = parcel.readString()!!
            // tag travels as an int, 1 for true and 0 for false, and any non-zero value reads back
            // as true.
            val tag = parcel.readInt() != 0
            return Item(analysis, id, wrong_id, material, questions, score, section_id, seq, type, tag)
        }

        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analysis)
        parcel.writeString(id)
        parcel.writeString(wrong_id)
        parcel.writeString(material)
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(score)
        parcel.writeString(section_id)
        parcel.writeString(seq)
        parcel.writeString(type)
        parcel.writeInt(if (tag) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false
        if (analysis != other.analysis) return false
        if (id != other.id) return false
        if (wrong_id != other.wrong_id) return false
        if (material != other.material) return false
        if (questions != other.questions) return false
        if (score != other.score) return false
        if (section_id != other.section_id) return false
        if (seq != other.seq) return false
        if (type != other.type) return false
        if (tag != other.tag) return false
        return true
    }

    /**
     * Hashing only id keeps the hash unchanged when the mutable tag flips, and equal items always
     * share an id, so they hash alike.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
