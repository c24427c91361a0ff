/*
 * Carries limit, expense and balance figures for one named entry so it can pass between Android
 * components through a Parcel. The secondary constructor and writeToParcel handle the same fifteen
 * fields in the same order. CREATOR uses that constructor to rebuild instances.
 */
package com.ixravex.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

class AccountHeadLimit() : Parcelable{
    var admin_id:Int=0
    var name=""
    var slug=""
    var daily_cash_expense_limit=0
    var daily_cash_expense=0
    var dop_id=0
    var dop_name=""
    var account_head_id=0
    var account_head_name=""
    var daily_cash_expense_head=0
    var cash_limit=0
    /**
     * These last four values are strings, unlike the integer limits above, so they are read and
     * written with the string calls.
     */
    var head_total_balance = ""
    var dop_limit = ""
    var used_expense = ""
    var dop_total_balance = ""

    /**
     * A Parcel stores no field names, so this must read in exactly the order writeToParcel writes.
     * A mismatch shifts values into the wrong fields without an error. The !! never fails for
     * parcels from writeToParcel, because every string field there is non-null.
     */
    constructor(parcel: Parcel) : this() {
        admin_id = parcel.readInt()
        name = parcel.readString()!!
        slug = parcel.readString()!!
        daily_cash_expense_limit = parcel.readInt()
        daily_cash_expense = parcel.readInt()
        dop_id = parcel.readInt()
        dop_name = parcel.readString()!!
        account_head_id = parcel.readInt()
        account_head_name = parcel.readString()!!
        daily_cash_expense_head = parcel.readInt()
        cash_limit = parcel.readInt()
        head_total_balance = parcel.readString()!!
        dop_limit = parcel.readString()!!
        used_expense = parcel.readString()!!
        dop_total_balance = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(admin_id)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeInt(daily_cash_expense_limit)
        parcel.writeInt(daily_cash_expense)
        parcel.writeInt(dop_id)
        parcel.writeString(dop_name)
        parcel.writeInt(account_head_id)
        parcel.writeString(account_head_name)
        parcel.writeInt(daily_cash_expense_head)
        parcel.writeInt(cash_limit)
        parcel.writeString(head_total_balance)
        parcel.writeString(dop_limit)
        parcel.writeString(used_expense)
        parcel.writeString(dop_total_balance)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountHeadLimit> {
        override fun createFromParcel(parcel: Parcel): AccountHeadLimit {
            return AccountHeadLimit(parcel)
        }

        override fun newArray(size: Int): Array<AccountHeadLimit?> {
            return arrayOfNulls(size)
        }
    }
}
