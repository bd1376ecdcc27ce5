/*
 * Flattens a per-section result summary into an Android Parcel and rebuilds it from one.
 * writeToParcel writes the item reports first, then the counters, scores, id and name.
 * createFromParcel reads them back in exactly that order, so any field that is added, removed or
 * reordered must change both methods together.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class SectionReport(
	val item_reports: List<ItemReport>,
	val no_answer_question_num: Int,
	val part_right_question_num: Int,
	val question_count: Int,
	val reviewing_question_num: Int,
	val right_question_num: Int,
	val score: String,
	val section_id: Int,
	val section_name: String,
	val total_score: String,
	val wrong_question_num: Int
): Parcelable {
	/**
	 * Field order here is the wire format. For example, two item reports give an int 2, then both
	 * reports back to back, then no_answer_question_num and the rest.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(item_reports.size)
		item_reports.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeInt(no_answer_question_num)
		parcel.writeInt(part_right_question_num)
		parcel.writeInt(question_count)
		parcel.writeInt(reviewing_question_num)
		parcel.writeInt(right_question_num)
		parcel.writeString(score)
		parcel.writeInt(section_id)
		parcel.writeString(section_name)
		parcel.writeString(total_score)
		parcel.writeInt(wrong_question_num)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<SectionReport> {
		override fun createFromParcel(parcel: Parcel): SectionReport {
			// The leading count sizes the list and bounds the loop; a count of 0 gives an empty
			// list and moves straight on to the scalar fields.
			val item_reports_N = parcel.readInt()
			val item_reports = ArrayList<ItemReport>(item_reports_N)
			for(i in 0 until item_reports_N) {
				item_reports.add(ItemReport.CREATOR.createFromParcel(parcel))
			}
			val no_answer_question_num = parcel.readInt()
			val part_right_question_num = parcel.readInt()
			val question_count = parcel.readInt()
			val reviewing_question_num = parcel.readInt()
			val right_question_num = parcel.readInt()
			// The !! throws if the parcel holds null at this position.
			val score = parcel.readString()!!
			val section_id = parcel.readInt()
			val section_name = parcel.readString()!!
			val total_score = parcel.readString()!!
			val wrong_question_num = parcel.readInt()
			return SectionReport(item_reports, no_answer_question_num, part_right_question_num, question_count, reviewing_question_num, right_question_num, score, section_id, section_name, total_score, wrong_question_num)
		}

		override fun newArray(size: Int):Array<SectionReport?>{
			return arrayOfNulls(size)
		}
	}
}
