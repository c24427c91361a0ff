/*
 * Bundles the Int settings, a branch name and a month with a list of DayOfMonth entries, and
 * passes them as a Parcelable. The scalar fields go into the parcel first and the list goes last,
 * as a typed list rebuilt through DayOfMonth.CREATOR.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

import com.ixravex.model.DayOfMonth

/**
 * Every parameter has a default, so the parcel constructor can call this() with no arguments and
 * then overwrite each field.
 */
class DayOpenClose(
    var id: Int = 0,
    var merchant_id: Int = 0,
    var userId: Int = 0,
    var autoSweep:Int =0,
    var parent:Int=0,
    var branchName:String = "",
    var month: Int = 0,
    var date_close_cashbook: ArrayList<DayOfMonth> = ArrayList()
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        merchant_id = parcel.readInt()
        userId = parcel.readInt()
        autoSweep = parcel.readInt()
        parent = parcel.readInt()
        branchName = parcel.readString()?: ""
        month = parcel.readInt()
        // createTypedArrayList uses DayOfMonth.CREATOR to rebuild each element in the written
        // order. The !! throws if the parcel yields a null list.
        date_close_cashbook = parcel.createTypedArrayList(DayOfMonth.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(merchant_id)
        parcel.writeInt(userId)
        parcel.writeInt(autoSweep)
        parcel.writeInt(parent)
        parcel.writeString(branchName)
        parcel.writeInt(month)
        parcel.writeTypedList(date_close_cashbook)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayOpenClose> {
        override fun createFromParcel(parcel: Parcel): DayOpenClose {
            return DayOpenClose(parcel)
        }

        override fun newArray(size: Int): Array<DayOpenClose?> {
            return arrayOfNulls(size)
        }
    }
}
