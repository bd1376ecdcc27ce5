/*
 * Bundles a list of withdrawal records with its paging info. It parcels them as a count, then each
 * record, then the paging object.
 */
package com.weldemex.kuozhi.v6.my.shareAndGetMoney

import android.os.Parcel
import android.os.Parcelable

data class WithdrawListBean(
    val data: MutableList<WithdrawBean>,
    val paging: WithdrawPaging
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size is written first so `createFromParcel` knows how many `WithdrawBean` entries to
        // read before the paging data.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel,flags)
        }
        paging.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawListBean> {
        override fun createFromParcel(parcel: Parcel): WithdrawListBean {
            return WithdrawListBean(
                mutableListOf<WithdrawBean>().apply{
                    val size = parcel.readInt()
                    // A size of 0 yields an empty list. `WithdrawPaging` is then read from where
                    // the records end, so its read must match its own write.
                    repeat(size){ add(WithdrawBean.createFromParcel(parcel))}
                },
                WithdrawPaging.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WithdrawListBean?> {
            return arrayOfNulls(size)
        }
    }
}
