/*
 * Carries an id, a name, an integer amount and a nested list of further CashBookLimit entries as a
 * Parcelable, so a whole tree of entries fits in one parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, and writeTypedList recurses into each child.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class CashBookLimit(var id: Int = 0,
                    var name: String = "",
                    var amount: Int = 0,
                    var amount2: ArrayList<CashBookLimit>) : Parcelable {

    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always starts false.
     */
    var isClickBranch: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createTypedArrayList(CREATOR) ?: ArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(amount)
        parcel.writeTypedList(amount2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashBookLimit> {
        override fun createFromParcel(parcel: Parcel): CashBookLimit {
            return CashBookLimit(parcel)
        }

        override fun newArray(size: Int): Array<CashBookLimit?> {
            return arrayOfNulls(size)
        }
    }
}
