/*
 * Holds one assessment report and converts it to and from an Android Parcel. writeToParcel writes
 * the string fields in declaration order, and writes section_reports as a count followed by each
 * SectionReport's own parcel data. CREATOR.createFromParcel reads back in exactly that order and
 * rebuilds the list through SectionReport.CREATOR. A Parcel stores no field names, so the two
 * sequences must stay identical.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class Report(
        val answer_record_id: String,
        val answer_scene_id: String,
        val assessment_id: String,
        val created_time: String,
        val grade: String,
        val id: String,
        val objective_score: String,
        val review_time: String,
        val review_user_id: String,
        val right_question_count: String,
        val right_rate: String,
        val score: String,
        val section_reports: List<SectionReport>,
        val subjective_score: String,
        val total_score: String,
        val updated_time: String,
        val user_id: String
): Parcelable {

    /**
     * The order of these writes is the format itself: createFromParcel reads the same sequence, so
     * any field that is added, removed or moved must change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer_record_id)
        parcel.writeString(answer_scene_id)
        parcel.writeString(assessment_id)
        parcel.writeString(created_time)
        parcel.writeString(grade)
        parcel.writeString(id)
        parcel.writeString(objective_score)
        parcel.writeString(review_time)
        parcel.writeString(review_user_id)
        parcel.writeString(right_question_count)
        parcel.writeString(right_rate)
        parcel.writeString(score)
        // The size prefix tells the reader how many SectionReport records follow. For example, two
        // sections write 2, then both records inline, then subjective_score.
        parcel.writeInt(section_reports.size)
        section_reports.forEach{
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(subjective_score)
        parcel.writeString(total_score)
        parcel.writeString(updated_time)
        parcel.writeString(user_id)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because that is the static field Android's Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<Report> {
        override fun createFromParcel(parcel: Parcel): Report {
            // Each !! turns a null string read from the parcel into a NullPointerException, since
            // every field is non-null.
            val answer_record_id = parcel.readString()!!
            val answer_scene_id = parcel.readString()!!
            val assessment_id = parcel.readString()!!
            val created_time = parcel.readString()!!
            val grade = parcel.readString()!!
            val id = parcel.readString()!!
            val objective_score = parcel.readString()!!
            val review_time = parcel.readString()!!
            val review_user_id = parcel.readString()!!
            val right_question_count = parcel.readString()!!
            val right_rate = parcel.readString()!!
            val score = parcel.readString()!!
            // Each SectionReport.CREATOR call consumes exactly one record, so after the loop the
            // next readString lands on subjective_score.
            val section_reportsCount = parcel.readInt()
            val section_reports = ArrayList<SectionReport>(section_reportsCount)
            for (i in 0 until section_reportsCount) {
                section_reports.add(SectionReport.CREATOR.createFromParcel(parcel))
            }
            val subjective_score = parcel.readString()!!
            val total_score = parcel.readString()!!
            val updated_time = parcel.readString()!!
            val user_id = parcel.readString()!!

            return Report(answer_record_id, answer_scene_id, assessment_id, created_time, grade, id, objective_score, review_time, review_user_id, right_question_count, right_rate, score, section_reports, subjective_score, total_score, updated_time, user_id)
        }

        /**
         * Supplies a null-filled array of the requested size for parcelling arrays of Report.
         */
        override fun newArray(size: Int): Array<Report?> {
            return arrayOfNulls(size)
        }
    }
}
