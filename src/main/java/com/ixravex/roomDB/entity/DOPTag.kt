/*
 * Carries a tag record with its group id and name between Android components as a Parcelable,
 * writing and reading the fields in one fixed order.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

class DOPTag() : Parcelable {

    var id: Int = 0
    var dop_id: Int = 0
    var dop_name: String = ""
    var dop_slug: String = ""

    var group_id: Int = 0
    var group_name: String = ""

    /**
     * The reads follow writeToParcel's order: Int, Int, String, String, Int, String. Unlike
     * DOPAmount, a null string here is not turned into "". The !! makes it throw a
     * NullPointerException instead.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        dop_id = parcel.readInt()
        dop_name = parcel.readString()!!
        dop_slug = parcel.readString()!!
        group_id = parcel.readInt()
        group_name = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(dop_id)
        parcel.writeString(dop_name)
        parcel.writeString(dop_slug)
        parcel.writeInt(group_id)
        parcel.writeString(group_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DOPTag> {
        override fun createFromParcel(parcel: Parcel): DOPTag {
            return DOPTag(parcel)
        }

        override fun newArray(size: Int): Array<DOPTag?> {
            return arrayOfNulls(size)
        }
    }
}
