/*
 * Wraps a page of income records and its paging info so the page can be passed through a Parcel.
 * writeToParcel writes a record count, then each record's fields one after another, then the
 * paging ints. CREATOR reads them back in exactly that order.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Parcel
import android.os.Parcelable

data class IncomingListBean(val data: MutableList <IncomingData>,
                            val paging: IncomingPaging) : Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<IncomingListBean> = object : Parcelable.Creator<IncomingListBean> {
            override fun createFromParcel(parcel: Parcel): IncomingListBean {
                // The count tells how many records to rebuild; with a count of 0 the loop is
                // skipped and the list is empty.
                val dataCount = parcel.readInt()
                val list = ArrayList<IncomingData>(dataCount)
                for (i in 0 until dataCount){
                    list.add(IncomingData.CREATOR.createFromParcel(parcel))
                }
                val paging = IncomingPaging.CREATOR.createFromParcel(parcel)
                return IncomingListBean(list, paging)
            }

            override fun newArray(size: Int): Array<IncomingListBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
        paging.writeToParcel(parcel, flags)
    }


}
