/*
 * Passes a text and value pair through a Parcel by writing both strings and reading them back in
 * the same order.
 */
package com.selrivel.homework.bean

import android.os.Parcel
import android.os.Parcelable

data class Checkbox(val text:String,val `val`:String):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(`val`)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Checkbox> {
        override fun createFromParcel(parcel: Parcel): Checkbox {
            // Reads follow the write order, text then val; a null string from the parcel throws
            // here.
            return Checkbox(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Checkbox?> {
           return arrayOfNulls(size)
        }
    }
}
