/*
 * Carries the result of a committed answer: ids, time fields, a status, the right-question count
 * and a nested Report, all stored as strings except the report. writeToParcel writes thirteen
 * values in declaration order, with the report's own fields placed inline after id. CREATOR reads
 * them back by position.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class CommitAnswerReportBean(
    val answer_report_id: String,
    val answer_scene_id: String,
    val assessment_id: String,
    val begin_time: String,
    val created_time: String,
    val end_time: String,
    val id: String,
    val report: Report,
    val right_question_count: String,
    val status: String,
    val updated_time: String,
    val used_time: String,
    val user_id: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(answer_report_id)
            writeString(answer_scene_id)
            writeString(assessment_id)
            writeString(begin_time)
            writeString(created_time)
            writeString(end_time)
            writeString(id)
            // Report writes itself into the same parcel, so its fields sit between id and
            // right_question_count. Report.createFromParcel has to consume exactly what this
            // writes, or every later string shifts.
            report.writeToParcel(this,flags)
            writeString(right_question_count)
            writeString(status)
            writeString(updated_time)
            writeString(used_time)
            writeString(user_id)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommitAnswerReportBean> {
        override fun createFromParcel(parcel: Parcel): CommitAnswerReportBean {
            parcel.run {
               // Kotlin evaluates constructor arguments left to right, so each readString takes
               // the next slot in write order, and Report.createFromParcel sits eighth to match.
               // Any null string throws NullPointerException through !!.
               return CommitAnswerReportBean(
                   readString()!!,readString()!!,readString()!!,readString()!!,
                   readString()!!,readString()!!,readString()!!,Report.createFromParcel(this),
                   readString()!!,readString()!!,readString()!!,readString()!!,readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<CommitAnswerReportBean?> {
            return arrayOfNulls(size)
        }
    }
}
