/*
 * Holds a named collection with its count, creation time, id and list of Item records, and
 * flattens it into an Android Parcel field by field so that CREATOR can rebuild it. It is also
 * marked Serializable. writeToParcel and createFromParcel read and write by position, so both must
 * keep the same field order.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CollectedBean(
    val count: Int,
    val created_time: String,
    val id: String,
    val items: List<Item>,
    val name: String
): Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(count)
            writeString(created_time)
            writeString(id)
            // The list length goes ahead of the items so the reader knows how many Item blocks to
            // pull back. For example, 3 items write 3, then three Item blocks, then name.
            writeInt(items.size)
            items.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<CollectedBean> {
        override fun createFromParcel(parcel: Parcel): CollectedBean {
            parcel.apply {
                var count=readInt()
                var created_time=readString()
                var id=readString()
                var array=ArrayList<Item>()
                // readInt runs only once, when the range is built, so the size is read before the
                // first Item. Each Item then reads its own fields from the shared parcel position.
                for (i in 0 until readInt()){
                    array += (Item.createFromParcel(this))
                }
                var name=readString()
               // The !! checks throw NullPointerException if a string read back is null.
               return CollectedBean(
                   count,
                   created_time!!,
                   id!!,
                   array,
                   name!!
                )
            }
        }

        override fun newArray(size: Int): Array<CollectedBean?> {
            return arrayOfNulls(size)
        }
    }

}
