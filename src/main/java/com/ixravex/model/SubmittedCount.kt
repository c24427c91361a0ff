/*
 * Holds an id, a name and a list of SubmittedDateCount items, and sends them through a Parcel and
 * back in that order.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class SubmittedCount(
    var id: Int = 0,
    var name: String = "",
    var date_count: java.util.ArrayList<SubmittedDateCount>
) : Parcelable {

    /**
     * This field is not written to the parcel, so an object rebuilt by CREATOR always starts with
     * it set to false.
     */
    var isClickBranch = false

    /**
     * The arguments are evaluated left to right, which matches the write order. A null list read
     * from the parcel becomes an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.createTypedArrayList(SubmittedDateCount.CREATOR) ?: java.util.ArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeTypedList(date_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmittedCount> {
        override fun createFromParcel(parcel: Parcel): SubmittedCount {
            return SubmittedCount(parcel)
        }

        override fun newArray(size: Int): Array<SubmittedCount?> {
            return arrayOfNulls(size)
        }
    }
}
