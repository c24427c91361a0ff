/*
 * Holds a supplier record that can travel as a Parcel. writeToParcel writes id, name, user_id,
 * ho_id and is_registered in that order. createFromParcel reads them back in the same order, as
 * positional constructor arguments.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

data class Supplier(var id: Int=0,var name: String="",var user_id: Int=0, var ho_id: Int=0, var is_registered: Int=0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(user_id)
        parcel.writeInt(ho_id)
        parcel.writeInt(is_registered)
    }

    companion object CREATOR : Parcelable.Creator<Supplier> {
        override fun createFromParcel(parcel: Parcel): Supplier {
            // If the parcel holds a null name, the !! makes unparceling throw instead of falling
            // back to a default.
            return Supplier(parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Supplier?> {
            return arrayOfNulls(size)
        }
    }
}
