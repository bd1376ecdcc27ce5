/*
 * Parcels the item responses for one section together with its string id. It uses the same
 * count-prefixed list layout as the report class, and the creator reads the list before the id.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class SectionResponse(
	val item_responses: List<ItemResponse>,
	val section_id: String
): Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(item_responses.size)
		item_responses.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeString(section_id)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<SectionResponse> {
		override fun createFromParcel(parcel: Parcel): SectionResponse {
			val item_responses_N = parcel.readInt()
			val item_responses = ArrayList<ItemResponse>(item_responses_N)
			for(i in 0 until item_responses_N) {
				item_responses.add(ItemResponse.CREATOR.createFromParcel(parcel))
			}
			// The id is read only after every item response, which matches where writeToParcel
			// places it after the list.
			val section_id = parcel.readString()!!
			return SectionResponse(item_responses, section_id)
		}

		override fun newArray(size: Int):Array<SectionResponse?>{
			return arrayOfNulls(size)
		}

	}

}
