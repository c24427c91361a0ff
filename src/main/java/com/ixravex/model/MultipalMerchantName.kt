/*
 * Holds one merchant record, made of text fields and integer ids, and lets Android pass it between
 * components by flattening it into a Parcel and rebuilding it. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must visit the fields in the same order. The CREATOR
 * companion rebuilds instances, both for Android and for the typed lists in
 * MultipalUserPermissions.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class MultipalMerchantName() : Parcelable {
    var slug = ""
    var name = ""
    var CB_at_start_FY_mm = ""
    var ashram_id = ""
    var receipt_number_prefix = ""
    var address = ""
    var city_name: String = ""
    var state_name: String = ""
    var merchant_id = 0
    var city_id = 0
    var state_id = 0

    constructor(parcel: Parcel) : this() {
        // A null string read back becomes an empty string, so no property is null after
        // unparcelling.
        slug = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        CB_at_start_FY_mm = parcel.readString() ?: ""
        ashram_id = parcel.readString() ?: ""
        receipt_number_prefix = parcel.readString() ?: ""
        address = parcel.readString() ?: ""
        // The ints are interleaved with the strings here (merchant_id, city_id, city_name,
        // state_id, state_name), and writeToParcel uses the same interleaving; reordering only one
        // side would shift every later read.
        merchant_id = parcel.readInt()
        city_id = parcel.readInt()
        city_name = parcel.readString() ?: ""
        state_id = parcel.readInt()
        state_name = parcel.readString() ?: ""

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(name)
        parcel.writeString(CB_at_start_FY_mm)
        parcel.writeString(ashram_id)
        parcel.writeString(receipt_number_prefix)
        parcel.writeString(address)
        parcel.writeInt(merchant_id)
        parcel.writeInt(city_id)
        parcel.writeString(city_name)
        parcel.writeInt(state_id)
        parcel.writeString(state_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipalMerchantName> {
        override fun createFromParcel(parcel: Parcel): MultipalMerchantName {
            return MultipalMerchantName(parcel)
        }

        override fun newArray(size: Int): Array<MultipalMerchantName?> {
            return arrayOfNulls(size)
        }
    }
}
