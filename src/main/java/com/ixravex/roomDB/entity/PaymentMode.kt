/*
 * Holds a payment mode as three ints and four strings and implements Parcelable by hand, writing
 * and reading the fields in one fixed order.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

data class PaymentMode(
    var id: Int = 0,
    var user_id: Int = 0,
    var payment_mode_id: Int = 0,
    var name: String = "",
    var slug: String = "",
    var payment_modes_name: String = "",
    var payment_modes_slug: String = ""
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Writes the ints first and then the strings, and the Parcel constructor maps any null string
     * it reads back to an empty one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(user_id)
        parcel.writeInt(payment_mode_id)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(payment_modes_name)
        parcel.writeString(payment_modes_slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by its CREATOR name when it rebuilds a PaymentMode from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMode> {
        override fun createFromParcel(parcel: Parcel): PaymentMode {
            return PaymentMode(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMode?> {
            return arrayOfNulls(size)
        }
    }
}
