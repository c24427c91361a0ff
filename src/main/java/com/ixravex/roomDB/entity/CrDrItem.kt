/*
 * Passes an id, name, cashExpenseLimit and amount between Android components as a Parcelable.
 * writeToParcel flattens them as int, string, int, int, and CREATOR rebuilds the object from that
 * same sequence, using empty text for the name if readString returns null.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

data class CrDrItem(
    var id: Int = 0,
    var name: String = "",
    var cashExpenseLimit: Int = 0,
    var amount: Int = 0
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(cashExpenseLimit)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CrDrItem> {
        override fun createFromParcel(parcel: Parcel): CrDrItem {
            return CrDrItem(parcel)
        }

        override fun newArray(size: Int): Array<CrDrItem?> {
            return arrayOfNulls(size)
        }
    }
}
