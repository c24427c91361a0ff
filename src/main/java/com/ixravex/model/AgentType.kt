/*
 * Describes an agent type as an immutable data class that moves through Parcels. writeToParcel
 * writes four ints and then three strings, and createFromParcel passes the same values back
 * positionally into the constructor.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

data class AgentType(
    val id: Int = 0,
    val status: Int = 0,
    val enterprise_id: Int = 0,
    val merchant_id: Int = 0,
    val merchant_name: String = "",
    val slug: String = "",
    val title: String = ""
) : Parcelable {

    /**
     * The sequence is id, status, enterprise_id, merchant_id, merchant_name, slug, title.
     * createFromParcel depends on this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(status)
        parcel.writeInt(enterprise_id)
        parcel.writeInt(merchant_id)
        parcel.writeString(merchant_name)
        parcel.writeString(slug)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentType> {
        /**
         * The values map positionally onto the constructor parameters, so any reorder of the
         * properties must be repeated here. The !! on each string throws if the parcel holds null.
         */
        override fun createFromParcel(parcel: Parcel): AgentType {
            return AgentType(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AgentType?> {
            return arrayOfNulls(size)
        }
    }
}
