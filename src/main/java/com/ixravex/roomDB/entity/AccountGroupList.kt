/*
 * Parcelable holder for an account group and its sub-group list. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: id, name, is_ledger_opening,
 * is_ledger_restrictions, status, then the sub-group list.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

data class AccountGroupList(
    var id: Int = 0,
    var name: String = "",
    var is_ledger_opening: String = "",
    var is_ledger_restrictions: Int = 0,
    var status: Int = 0,
    var parent_account_group: ArrayList<AccountSubGroupList> = arrayListOf()
) : Parcelable {
    /**
     * readString()!! throws if a null was written, and writeToParcel never writes null here
     * because name and is_ledger_opening are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        // the list is stored as its size followed by each item
        parcel.readInt().let { size ->
            ArrayList<AccountSubGroupList>(size).apply {
                repeat(size) {
                    // readParcelable needs the class loader of AccountSubGroupList to rebuild each
                    // item, and a null item throws.
                    add(parcel.readParcelable(AccountSubGroupList::class.java.classLoader)!!)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(is_ledger_opening)
        parcel.writeInt(is_ledger_restrictions)
        parcel.writeInt(status)
        parcel.writeInt(parent_account_group.size)
        for (item in parent_account_group) {
            parcel.writeParcelable(item, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountGroupList> {
        override fun createFromParcel(parcel: Parcel): AccountGroupList {
            return AccountGroupList(parcel)
        }

        override fun newArray(size: Int): Array<AccountGroupList?> {
            return arrayOfNulls(size)
        }
    }
}
