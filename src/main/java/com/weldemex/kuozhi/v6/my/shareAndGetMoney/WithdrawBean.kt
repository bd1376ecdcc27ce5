/*
 * Holds one withdrawal record as seven string fields and makes it Parcelable by hand.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Parcel
import android.os.Parcelable

data class WithdrawBean(val createTime: String,
                        val date: String,
                        val id: String,
                        val money: String,
                        val status: String,
                        val updateTime: String,
                        val userId: String) : Parcelable {

    /**
     * The write order here must match the read order in `createFromParcel`, because a Parcel has
     * no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(date)
        parcel.writeString(id)
        parcel.writeString(money)
        parcel.writeString(status)
        parcel.writeString(updateTime)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawBean> {
        /**
         * Reads the seven strings back in write order; `!!` throws if any read returns null.
         */
        override fun createFromParcel(parcel: Parcel): WithdrawBean {
            return WithdrawBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WithdrawBean?> {
            return arrayOfNulls(size)
        }
    }
}
