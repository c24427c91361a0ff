/*
 * Carries one registration type's ids, names, slug and status, and can be passed through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the eight fields in the
 * same order and with the same types, or values shift into the wrong properties.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

data class RegistrationType(
    var id: Int = 0,
    var agent_type_slug: String = "",
    var name: String = "",
    var status: Int = 0,
    var agent_type_id: Int = 0,
    var enterprise_id: Int = 0,
    var merchant_id: Int = 0,
    var agent_type_name: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(agent_type_slug)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeInt(agent_type_id)
        parcel.writeInt(enterprise_id)
        parcel.writeInt(merchant_id)
        parcel.writeString(agent_type_name)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationType> {
        override fun createFromParcel(parcel: Parcel): RegistrationType {
            return RegistrationType(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the given size filled with nulls, for reading Parcelable arrays.
         */
        override fun newArray(size: Int): Array<RegistrationType?> {
            return arrayOfNulls(size)
        }
    }
}
