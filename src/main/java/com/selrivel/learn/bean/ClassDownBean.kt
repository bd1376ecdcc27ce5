/*
 * Describes one classroom and course download batch and makes it Parcelable by hand. writeToParcel
 * writes the two titles, the count and the size, then each list as its length followed by its
 * elements, and CREATOR reads them back in exactly that order. A change to the field order on one
 * side must be made on the other too, or later reads will misalign.
 */
package com.selrivel.learn.bean

import android.os.Parcel
import android.os.Parcelable
import com.aliyun.player.alivcplayerexpand.DocDownloadBean
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import java.util.ArrayList

data class ClassDownBean(
	val classroomTitle:String,
	val courseTitle: String,
	val num: Int,
	val size:String,
	val downloadList: ArrayList<AliyunDownloadMediaInfo>,
	val downloadDocList: ArrayList<DocDownloadBean>
):Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(classroomTitle)
		parcel.writeString(courseTitle)
		parcel.writeInt(num)
		parcel.writeString(size)

		// Writing the length first tells createFromParcel how many elements to read back, so an
		// empty list writes 0 and is rebuilt as an empty list.
		parcel.writeInt(downloadList.size)
		downloadList.forEach {
			parcel.writeParcelable(it,flags)
		}

		parcel.writeInt(downloadDocList.size)
		downloadDocList.forEach {
			parcel.writeParcelable(it,flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<ClassDownBean> {
		override fun createFromParcel(parcel: Parcel): ClassDownBean {
			val classroomTitle = parcel.readString()
			val courseTitle = parcel.readString()
			val num = parcel.readInt()
			val size = parcel.readString()

			val downloadListSize = parcel.readInt()
			val downloadList = ArrayList<AliyunDownloadMediaInfo>(downloadListSize)
			for (i in 0 until downloadListSize) {
				downloadList.add(
					parcel.readParcelable(
						ClassDownBean::class.java.classLoader
					)
				)
			}

			val downloadDocListSize = parcel.readInt()
			val downloadDocList = ArrayList<DocDownloadBean>(downloadDocListSize)
			for (i in 0 until downloadDocListSize) {
				downloadDocList.add(
					parcel.readParcelable(
						ClassDownBean::class.java.classLoader
					)
				)
			}

			// The !! assertions throw if either title or the size string reads back as null.
			return ClassDownBean(classroomTitle!!,courseTitle!!,num,size!!,downloadList,downloadDocList)
		}

		override fun newArray(size: Int): Array<ClassDownBean?> {
			return arrayOfNulls(size)
		}
	}

}
