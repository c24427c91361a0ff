/*
 * Bundles an id with three lists of AddUserTrx entries so the whole group can travel through an
 * Android Parcel. writeToParcel and the Parcel constructor mirror each other field by field, and
 * CREATOR sends unparcelling to that constructor.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class AddUser(
    var id: Int = 0,
    var TransactionTypes: ArrayList<AddUserTrx> = ArrayList(),
    var TransactionStatus: ArrayList<AddUserTrx> = ArrayList(),
    var defaultAppMenu: ArrayList<AddUserTrx> = ArrayList()
) : Parcelable {
    /**
     * This flag is not written to the parcel, so a copy rebuilt through CREATOR always starts with
     * it false.
     */
    var isClickBranch = false

    /**
     * Reads the id first and then the three lists, in the order writeToParcel writes them. A list
     * that reads back as null becomes an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(AddUserTrx) ?: ArrayList(),
        parcel.createTypedArrayList(AddUserTrx) ?: ArrayList(),
        parcel.createTypedArrayList(AddUserTrx) ?: ArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeTypedList(TransactionTypes)
        parcel.writeTypedList(TransactionStatus)
        parcel.writeTypedList(defaultAppMenu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddUser> {
        override fun createFromParcel(parcel: Parcel): AddUser {
            return AddUser(parcel)
        }

        override fun newArray(size: Int): Array<AddUser?> {
            return arrayOfNulls(size)
        }
    }
}
