/*
 * Carries the scoring summary for one item, with its per-question reports and its counts of right,
 * wrong, partly right, unanswered and reviewing questions, and moves it between Android components
 * as a Parcelable. The writer emits the ints and strings in one fixed sequence, inserting the
 * report list as a length followed by each report's own record, and the reader consumes that same
 * sequence. Reordering either side shifts every field after the change. Equality and hashing both
 * cover every field.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class ItemReport(
        val item_id: Int,
        val no_answer_question_num: Int,
        val part_right_question_num: Int,
        val question_count: Int,
        val question_reports: List<QuestionReport>,
        val reviewing_question_num: Int,
        val right_question_num: Int,
        val score: String,
        val total_score: String,
        val wrong_question_num: Int,
        var question_number:Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ItemReport> {
        override fun createFromParcel(parcel: Parcel): ItemReport {
            val item_id = parcel.readInt()
            val no_answer_question_num = parcel.readInt()
            val part_right_question_num = parcel.readInt()
            val question_count = parcel.readInt()
            // The list length is read before the reports so the loop knows how many nested records
            // to consume; on the wire it sits between question_count and reviewing_question_num.
            val size = parcel.readInt()
            val question_reports = (0 until size).map { QuestionReport.CREATOR.createFromParcel(parcel) }
            val reviewing_question_num = parcel.readInt()
            val right_question_num = parcel.readInt()
            // score and total_score are strings, and the non-null assertion throws if the parcel
            // holds a null at either position.
            val score = parcel.readString()!!
            val total_score = parcel.readString()!!
            val wrong_question_num = parcel.readInt()
            val question_number = parcel.readInt()
            return ItemReport(item_id, no_answer_question_num, part_right_question_num, question_count,
                    question_reports, reviewing_question_num, right_question_num, score, total_score,
                    wrong_question_num, question_number)
        }

        /**
         * Returns an array of nulls for the framework to fill with createFromParcel results.
         */
        override fun newArray(size: Int): Array<ItemReport?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(item_id)
        parcel.writeInt(no_answer_question_num)
        parcel.writeInt(part_right_question_num)
        parcel.writeInt(question_count)
        parcel.writeInt(question_reports.size)
        question_reports.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(reviewing_question_num)
        parcel.writeInt(right_question_num)
        parcel.writeString(score)
        parcel.writeString(total_score)
        parcel.writeInt(wrong_question_num)
        parcel.writeInt(question_number)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemReport) return false
        if (item_id != other.item_id) return false
        if (no_answer_question_num != other.no_answer_question_num) return false
        if (part_right_question_num != other.part_right_question_num) return false
        if (question_count != other.question_count) return false
        if (question_reports != other.question_reports) return false
        if (reviewing_question_num != other.reviewing_question_num) return false
        if (right_question_num != other.right_question_num) return false
        if (score != other.score) return false
        if (total_score != other.total_score) return false
        if (wrong_question_num != other.wrong_question_num) return false
        if (question_number != other.question_number) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from item_id and folds in each field with the factor 31. For item_id 2 and
        // no_answer_question_num 3, the second step gives 31 * 2 + 3 = 65. Int arithmetic wraps on
        // overflow, which only changes the resulting value.
        var result = item_id
        result = 31 * result + no_answer_question_num
        result = 31 * result + part_right_question_num
        result = 31 * result + question_count
        result = 31 * result + question_reports.hashCode()
        result = 31 * result + reviewing_question_num
        result = 31 * result + right_question_num
        result = 31 * result + score.hashCode()
        result = 31 * result + total_score.hashCode()
        result = 31 * result + wrong_question_num
        // question_number is mutable yet hashed, so changing it alters the hash of a report
        // already held in a hashed collection.
        result = 31 * result + question_number
        return result
    }
}
