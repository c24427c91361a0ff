/*
 * Holds a date string, a total count and seven named integer counters, and moves them through
 * Android Parcels: writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class SubmittedDateCount() : Parcelable {
    var date = ""
    var count = 0
    var GR = 0
    var SBL = 0
    var PCV = 0
    var IBP = 0
    var IBR = 0
    var BD = 0
    var IBT = 0

    constructor(parcel: Parcel) : this() {
        // The !! throws if the parcel holds null here; writeToParcel writes the non-null date
        // field in this position.
        date = parcel.readString()!!
        count = parcel.readInt()
        GR = parcel.readInt()
        SBL = parcel.readInt()
        PCV = parcel.readInt()
        IBP = parcel.readInt()
        IBR = parcel.readInt()
        BD = parcel.readInt()
        IBT = parcel.readInt()
    }

    /**
     * Parcel values are read back by position, so any change to the order or set of fields here
     * must be made in the Parcel constructor too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeInt(count)
        parcel.writeInt(GR)
        parcel.writeInt(SBL)
        parcel.writeInt(PCV)
        parcel.writeInt(IBP)
        parcel.writeInt(IBR)
        parcel.writeInt(BD)
        parcel.writeInt(IBT)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmittedDateCount> {
        override fun createFromParcel(parcel: Parcel): SubmittedDateCount {
            return SubmittedDateCount(parcel)
        }

        override fun newArray(size: Int): Array<SubmittedDateCount?> {
            return arrayOfNulls(size)
        }
    }

}
