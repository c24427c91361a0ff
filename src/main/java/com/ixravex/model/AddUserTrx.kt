/*
 * Holds an id, a name and a selection int for an entry, plus the same three values for a sub
 * entry. It flattens them into a Parcel in a fixed order that the Parcel constructor reads back.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class AddUserTrx : Parcelable {
    var id = 0
    var name = ""
    var is_selected = 0
    var sub_id = 0
    var sub_name = ""
    var sub_is_selected = 0

    /**
     * This read order must match writeToParcel exactly. Each readString carries !!, so a null
     * string in the parcel throws.
     */
    constructor(parcel: Parcel) {
        id = parcel.readInt()
        name = parcel.readString()!!
        is_selected = parcel.readInt()
        sub_id = parcel.readInt()
        sub_name = parcel.readString()!!
        sub_is_selected = parcel.readInt()
    }

    /**
     * Leaves every field at its default: 0 for the ints and an empty string for the names.
     */
    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(is_selected)
        parcel.writeInt(sub_id)
        parcel.writeString(sub_name)
        parcel.writeInt(sub_is_selected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddUserTrx> {
        override fun createFromParcel(parcel: Parcel): AddUserTrx {
            return AddUserTrx(parcel)
        }

        override fun newArray(size: Int): Array<AddUserTrx?> {
            return arrayOfNulls(size)
        }
    }
}
