/*
 * Carries an admin id and two lists of AccountHeadLimit entries across Android Parcels. The
 * secondary constructor reads the int and then the two lists in exactly the order writeToParcel
 * writes them. Reordering fields on one side only would swap or corrupt the lists.
 */
package com.ixravex.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.ixravex.roomDB.entity.AccountHeadLimit

@SuppressLint("ParcelCreator")
class HeadLimit(var admin_id: Int = 0, var transaction_types: ArrayList<AccountHeadLimit>,var account_head: ArrayList<AccountHeadLimit>):
    Parcelable {
    /**
     * A null from createTypedArrayList becomes an empty ArrayList, so both lists are non-null
     * after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(AccountHeadLimit) ?: ArrayList(),
        parcel.createTypedArrayList(AccountHeadLimit) ?: ArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(admin_id)
        parcel.writeTypedList(transaction_types)
        parcel.writeTypedList(account_head)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that no file descriptors are among the contents.
        return 0
    }

    // Creator for HeadLimit; the list entries are read by AccountHeadLimit's own creator
    companion object CREATOR : Parcelable.Creator<HeadLimit> {
        override fun createFromParcel(parcel: Parcel): HeadLimit {
            return HeadLimit(parcel)
        }

        override fun newArray(size: Int): Array<HeadLimit?> {
            return arrayOfNulls(size)
        }
    }

}
