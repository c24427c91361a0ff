/*
 * Holds one agent or supplier record as a Kotlin data class and makes it Parcelable so it can
 * travel through Android Parcels, such as Intent extras or Bundles. writeToParcel flattens every
 * constructor property into the Parcel in declaration order. The nested Creator rebuilds the
 * object by reading those values back in that same order and passing them to the constructor by
 * position. The CREATOR companion field is how the Android framework finds that Creator.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter has a default, so an empty AgentSupplier() can be built. The
 * generated equals, hashCode and copy cover all these properties.
 */
data class AgentSupplier(
    val id: Int = 0,
    var name: String = "",
    var supplier_type_id: Int = 0,
    var agent_types_slug: String = "",

    var enterprise_id: String = "",
    var ho_id: Int = 0,
    var slug: String = "",

    var email: String = "",
    var mobile: String = "",
    var address: String = "",
    var country_id: Int = 0,
    var state_id: Int = 0,
    var city_id: Int = 0,
    var pincode: String = "",
    var logo: String = "",
    var pancard: String = "",
    var gst: String = "",
    var website: String = "",
    var is_subscribe: Int = 0,
    var merchant_id: Int = 0,
    var check_duplicate_name: Int = 0,
    var pan_image: String = "",
    var gst_image: String = "",
    var tan_image: String = "",
    var tan: String = "",
    var country: String = "",
    var state: String = "",
    var city: String = "",


    var merchant_name: String = "",
    var agent_register_type_name: String = "",
    var agent_types_title:String = "",

    var agent_types_id: Int = 0,
) : Parcelable {

    /**
     * Parcels are untyped streams, so the write order here is the contract with createFromParcel.
     * Adding, removing or moving a property means changing both methods at the same position.
     * String properties are non-null, so no null string is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(supplier_type_id)
        parcel.writeString(agent_types_slug)
        parcel.writeString(enterprise_id)
        parcel.writeInt(ho_id)
        parcel.writeString(slug)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(address)
        parcel.writeInt(country_id)
        parcel.writeInt(state_id)
        parcel.writeInt(city_id)
        parcel.writeString(pincode)
        parcel.writeString(logo)
        parcel.writeString(pancard)
        parcel.writeString(gst)
        parcel.writeString(website)
        parcel.writeInt(is_subscribe)
        parcel.writeInt(merchant_id)
        parcel.writeInt(check_duplicate_name)
        parcel.writeString(pan_image)
        parcel.writeString(gst_image)
        parcel.writeString(tan_image)
        parcel.writeString(tan)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(merchant_name)
        parcel.writeString(agent_register_type_name)
        parcel.writeString(agent_types_title)
        parcel.writeInt(agent_types_id)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AgentSupplier> {
        /**
         * The reads match the constructor's parameter order, not named arguments. One misplaced
         * readInt or readString shifts every later value. The !! throws if a null string appears
         * where a field's text is expected.
         */
        override fun createFromParcel(parcel: Parcel): AgentSupplier {
            // Fields are read back in the same order writeToParcel writes them
            return AgentSupplier(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,

                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        /**
         * Fills the array with nulls; the Parcel code then fills in each element.
         */
        override fun newArray(size: Int): Array<AgentSupplier?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentSupplier> = Creator()
    }
}
