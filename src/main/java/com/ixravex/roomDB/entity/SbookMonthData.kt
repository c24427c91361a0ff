/*
 * Holds one record of id, user id, branch name and month name, and lets Android pass it between
 * components as a Parcel. The parcel constructor must read the fields in the same order that
 * writeToParcel writes them. The CREATOR companion rebuilds an instance from a parcel, or
 * allocates an empty array of them.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

class SbookMonthData() : Parcelable {

    var id: Int = 0
    var user_id: Int = 0
    var branchName: String = ""
    var monthName: String = ""

    constructor(id: Int = 0, user_id: Int = 0, branchName: String = "", monthName: String = "") : this() {
        this.id = id
        this.user_id = user_id
        this.branchName = branchName
        this.monthName = monthName
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        user_id = parcel.readInt()
        // A null string read from the parcel becomes "", so both text fields are never null after
        // unparceling.
        branchName = parcel.readString() ?: ""
        monthName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(user_id)
        parcel.writeString(branchName)
        parcel.writeString(monthName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SbookMonthData> {
        override fun createFromParcel(parcel: Parcel): SbookMonthData {
            return SbookMonthData(parcel)
        }

        override fun newArray(size: Int): Array<SbookMonthData?> {
            return arrayOfNulls(size)
        }
    }
}
