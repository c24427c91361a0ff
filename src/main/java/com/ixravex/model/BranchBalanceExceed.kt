/*
 * Carries a branch's id, name and balance across Android parcels; writeToParcel and the Parcel
 * constructor must use the same field order.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class BranchBalanceExceed(var id: Int,var name: String,var balance: String):Parcelable {

    /**
     * Reads an int, then two strings, matching writeToParcel; the !! throws if a null string was
     * read.
     */
    constructor(parcel: Parcel): this(parcel.readInt(),parcel.readString()!!,parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(balance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BranchBalanceExceed> {
        override fun createFromParcel(parcel: Parcel): BranchBalanceExceed {
            return BranchBalanceExceed(parcel)
        }

        override fun newArray(size: Int): Array<BranchBalanceExceed?> {
            return arrayOfNulls(size)
        }
    }
}
