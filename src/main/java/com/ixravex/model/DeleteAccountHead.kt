/*
 * Pairs an account head id with an integer amount, compared by both values as a data class, and
 * parcels them as two ints.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

data class DeleteAccountHead(var accountHeadId: Int = 0, var accountHeadAmount: Int = 0) :
    Parcelable {
    /**
     * Reads the ints in the order writeToParcel wrote them: id first, then amount.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountHeadId)
        parcel.writeInt(accountHeadAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteAccountHead> {
        override fun createFromParcel(parcel: Parcel): DeleteAccountHead {
            return DeleteAccountHead(parcel)
        }

        override fun newArray(size: Int): Array<DeleteAccountHead?> {
            return arrayOfNulls(size)
        }
    }

}
