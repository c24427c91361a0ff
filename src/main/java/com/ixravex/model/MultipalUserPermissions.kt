/*
 * Bundles a user's permission data into one Parcelable: a username, two single strings, merchant
 * records and several lists of strings. The merchant_name and TransactionType entries are nested
 * MultipalMerchantName objects, written with writeTypedList and rebuilt through that class's
 * CREATOR. The other lists are plain string lists. The Parcel constructor reads in exactly the
 * order that writeToParcel writes.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class MultipalUserPermissions() : Parcelable {
    var Username = ""
    var merchant_name = ArrayList<MultipalMerchantName>()
    var ashram_id = ArrayList<String>()
    var enterprise: String = ""
    var country: String = ""
    var city = ArrayList<String>()
    var state = ArrayList<String>()
    var TransactionType = ArrayList<MultipalMerchantName>()
    var TransactionStatus = ArrayList<String>()
    var DefaultMenuApp = ArrayList<String>()

    constructor(parcel: Parcel) : this() {
        Username = parcel.readString() ?: ""
        // The !! relies on the list having been written non-null; the list properties have
        // non-null types, so a parcel produced by writeToParcel always yields a list here.
        merchant_name = parcel.createTypedArrayList(MultipalMerchantName.CREATOR)!!
        ashram_id = parcel.createStringArrayList()!!
        enterprise = parcel.readString() ?: ""
        country = parcel.readString() ?: ""
        city = parcel.createStringArrayList()!!
        state = parcel.createStringArrayList()!!
        // TransactionType reuses the merchant record type, so it is rebuilt with the same CREATOR
        // as merchant_name.
        TransactionType = parcel.createTypedArrayList(MultipalMerchantName.CREATOR)!!
        TransactionStatus = parcel.createStringArrayList()!!
        DefaultMenuApp = parcel.createStringArrayList()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Username)
        parcel.writeTypedList(merchant_name)
        parcel.writeStringList(ashram_id)
        parcel.writeString(enterprise)
        parcel.writeString(country)
        parcel.writeStringList(city)
        parcel.writeStringList(state)
        parcel.writeTypedList(TransactionType)
        parcel.writeStringList(TransactionStatus)
        parcel.writeStringList(DefaultMenuApp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipalUserPermissions> {
        override fun createFromParcel(parcel: Parcel): MultipalUserPermissions {
            return MultipalUserPermissions(parcel)
        }

        override fun newArray(size: Int): Array<MultipalUserPermissions?> {
            return arrayOfNulls(size)
        }
    }
}
