/*
 * Parcelable data class for one help entry. Its id and three strings are written in declaration
 * order and read back in the same order by CREATOR.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

data class HelpData(var id: Int = 0,
                    var role_help: String = "",
                    var help: String = "",
                    var contact_help: String = ""): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(role_help)
        parcel.writeString(help)
        parcel.writeString(contact_help)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpData> {
        override fun createFromParcel(parcel: Parcel): HelpData {
            // Strings this class writes are never null. A parcel holding a null string at any of
            // these positions would throw at the !!.
            return HelpData(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HelpData?> {
            return arrayOfNulls(size)
        }
    }
}
