/*
 * Holds one course's detail record and moves it through Android parcels. Most fields are strings,
 * and three are nested Cover, Price2 and Access objects that write themselves. writeToParcel sends
 * the fields out in one fixed sequence, and the secondary constructor reads them back in that same
 * sequence, so the two must change together. The companion CREATOR passes incoming parcels to that
 * constructor.
 */
package com.selrivel.course.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CourseDetailBean(
    val about: String,
    val auditorNum: String,
    val buyable: String,
    val categoryId: String,
    val courseNum: String,
    val cover: Cover,
    val createdTime: String,
    var expiryMode: String,
    val expiryStartDate: String,
    var expiryValue: String,
    val hitNum: String,
    val id: String,
    val lessonNum: String,
    val maxRate: String,
    val noteNum: String,
    val originPrice: String,
    val postNum: String,
    val price: String,
    val price2: Price2,
    val rating: String,
    val ratingNum: String,
    val recommended: String,
    val recommendedSeq: String,
    val serviceYear: String,
    val showable: String,
    val status: String,
    val studentNum: String,
    val threadNum: String,
    val title: String,
    val type: String,
    val updatedTime: String,
    val vipLevelId: String,
    val access: Access
):Parcelable{
    /**
     * Rebuilds the bean by reading values in exactly the order writeToParcel wrote them. Each
     * readString uses !!, so a null or misaligned string throws NullPointerException rather than
     * producing a partial object. The nested objects are read through their own creators, found by
     * parcelableCreator, because they were written inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<Cover>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<Price2>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<Access>().createFromParcel(parcel)
    ) {
    }

    /**
     * Writes 30 strings and 3 nested objects in constructor-parameter order. To insert a field,
     * add it at the same position here and in the secondary constructor, because a shift of one
     * slot makes every later read land on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(about)
        parcel.writeString(auditorNum)
        parcel.writeString(buyable)
        parcel.writeString(categoryId)
        parcel.writeString(courseNum)
        // The nested object writes its fields straight into this parcel with no class name, so the
        // reader must call Cover's creator directly at this exact position.
        cover.writeToParcel(parcel, flags)
        parcel.writeString(createdTime)
        parcel.writeString(expiryMode)
        parcel.writeString(expiryStartDate)
        parcel.writeString(expiryValue)
        parcel.writeString(hitNum)
        parcel.writeString(id)
        parcel.writeString(lessonNum)
        parcel.writeString(maxRate)
        parcel.writeString(noteNum)
        parcel.writeString(originPrice)
        parcel.writeString(postNum)
        parcel.writeString(price)
        price2.writeToParcel(parcel, flags)
        parcel.writeString(rating)
        parcel.writeString(ratingNum)
        parcel.writeString(recommended)
        parcel.writeString(recommendedSeq)
        parcel.writeString(serviceYear)
        parcel.writeString(showable)
        parcel.writeString(status)
        parcel.writeString(studentNum)
        parcel.writeString(threadNum)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(updatedTime)
        parcel.writeString(vipLevelId)
        access.writeToParcel(parcel, flags)
    }

    /**
     * Zero reports no special content flags for this bean.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseDetailBean> {
        override fun createFromParcel(parcel: Parcel): CourseDetailBean {
            return CourseDetailBean(parcel)
        }

        /**
         * Supplies an empty array of the requested size for Parcel to fill when unparcelling
         * arrays of this bean.
         */
        override fun newArray(size: Int): Array<CourseDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
