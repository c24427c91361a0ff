/*
 * Represents a parent branch with its id, its name, a selected flag stored as an Int and a list of
 * AddUserTrx sub-branches, parcelled in that order.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class GetBranchList(var parent_id: Int = 0,
                    var parent_name: String = "",
                    var parent_is_selected: Int = 0,
                    var sub_branch: ArrayList<AddUserTrx> = ArrayList()) : Parcelable {
    /**
     * Not in the parcel, so any unparcelled copy starts false.
     */
    var isClickBranch: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createTypedArrayList(AddUserTrx) ?: ArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(parent_id)
        parcel.writeString(parent_name)
        parcel.writeInt(parent_is_selected)
        parcel.writeTypedList(sub_branch)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetBranchList> {
        override fun createFromParcel(parcel: Parcel): GetBranchList {
            return GetBranchList(parcel)
        }

        override fun newArray(size: Int): Array<GetBranchList?> {
            return arrayOfNulls(size)
        }
    }
}
