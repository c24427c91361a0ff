/*
 * Describes one day as a month number, a day string (keyed date in Gson JSON) and two integer
 * flags, and parcels those four values in a fixed order.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DayOfMonth(var month: Int = 0,
                      @field:SerializedName("date")
                      var dayOfMonth: String = "",
                      var isClose: Int = 0,
                      var isCheckerCloseDay: Int = 0): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(month)
        parcel.writeString(dayOfMonth)
        parcel.writeInt(isClose)
        parcel.writeInt(isCheckerCloseDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayOfMonth> {
        override fun createFromParcel(parcel: Parcel): DayOfMonth {
            return DayOfMonth(parcel)
        }

        override fun newArray(size: Int): Array<DayOfMonth?> {
            return arrayOfNulls(size)
        }
    }
}
