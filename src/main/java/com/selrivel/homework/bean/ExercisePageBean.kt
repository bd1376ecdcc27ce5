/*
 * Carries an Assessment and three string ids through a Parcel, which it writes and reads back in
 * one fixed field order.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class ExercisePageBean(val assessment: Assessment, val exerciseId: String, val id: String, val moduleId: String) :
	Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The assessment goes first, so createFromParcel must read it back before the strings.
		assessment.writeToParcel(parcel, flags)
		parcel.writeString(exerciseId)
		parcel.writeString(id)
		parcel.writeString(moduleId)
	}

	override fun describeContents(): Int {
		return 0;
	}

	companion object CREATOR : Parcelable.Creator<ExercisePageBean> {
		override fun createFromParcel(parcel: Parcel): ExercisePageBean {
			// Reads in write order: assessment, exerciseId, id, moduleId; any null string read
			// throws at its !!.
			return ExercisePageBean(
				Assessment.CREATOR.createFromParcel(parcel),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<ExercisePageBean?> {
			return arrayOfNulls<ExercisePageBean>(size)
		}
	}
}
