/*
 * Carries a token across Parcel boundaries by writing and reading that single string in the same
 * order.
 */
package com.selrivel.common.usermanger.login.login

import android.os.Parcel
import android.os.Parcelable

data class LoginRsp(var token: String) : Parcelable{
    companion object CREATOR : Parcelable.Creator<LoginRsp> {
        override fun createFromParcel(parcel: Parcel): LoginRsp {
            // This throws if the parcel holds a null string, because the token is non-null.
            return LoginRsp(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoginRsp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }
}
