/*
 * Pairs a month name with its number and makes the pair Parcelable so it can travel between
 * Android components.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class MonthData(var monthName: String, var MonthNumber: Int) :Parcelable
{

    // Reads the name, then the number, the same order writeToParcel writes them. readString()!!
    // throws if the name was written as null.
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(monthName)
        parcel.writeInt(MonthNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonthData> {
        override fun createFromParcel(parcel: Parcel): MonthData {
            return MonthData(parcel)
        }

        override fun newArray(size: Int): Array<MonthData?> {
            return arrayOfNulls(size)
        }
    }


}
