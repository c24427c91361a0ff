/*
 * Holds one record of mixed fields and moves it between Android components as a Parcelable: user,
 * account head, debit and credit heads, bill and payment-mode details. The no-argument constructor
 * leaves every field at its default. The Parcel constructor refills all twenty fields in exactly
 * the order writeToParcel writes them. toString returns only name, so wherever the object is shown
 * as text, the name is what appears.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class CommonData : Parcelable {

    var id: Int = 0
    var user_id: Int = 0
    var name: String = ""
    var title: String = ""
    var isSelected: Boolean = false
    var account_head_name: String = ""
    var account_head_id: Int = 0
    var CashExpenseLimit: Int = 0
    var dr_account_head_name: String = ""
    var cr_account_head_name: String = ""
    var item_title: String = ""
    var invoice_file: String = ""
    /**
     * Held as text rather than an Int, unlike the numeric id and head fields here.
     */
    var amount: String = ""
    var bill_no: String = ""
    var bill_date: String = ""
    var dr_account_head: Int = 0
    var cr_account_head: Int = 0
    var dr_type: String = ""
    var cr_type: String = ""
    var payment_mode_name: String = ""


    constructor() {}

    /**
     * Reads must mirror writeToParcel one for one, because adding, removing or reordering a field
     * on only one side shifts every later read. Null strings come back as empty strings.
     */
    constructor(parcel: Parcel) {
        id = parcel.readInt()
        user_id = parcel.readInt()
        name = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        // The boolean travels as a byte, and any nonzero value reads as true.
        isSelected = parcel.readByte().toInt() != 0
        account_head_name = parcel.readString() ?: ""
        account_head_id = parcel.readInt()
        CashExpenseLimit = parcel.readInt()
        dr_account_head_name = parcel.readString() ?: ""
        cr_account_head_name = parcel.readString() ?: ""
        item_title = parcel.readString() ?: ""
        invoice_file = parcel.readString() ?: ""
        amount = parcel.readString() ?: ""
        bill_no = parcel.readString() ?: ""
        bill_date = parcel.readString() ?: ""
        dr_account_head = parcel.readInt()
        cr_account_head = parcel.readInt()
        dr_type = parcel.readString() ?: ""
        cr_type = parcel.readString() ?: ""
        payment_mode_name = parcel.readString() ?: ""


    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(user_id)
        parcel.writeString(name)
        parcel.writeString(title)
        // Encodes the flag as byte 1 or 0 to match the readByte check in the Parcel constructor.
        parcel.writeByte(if (isSelected) 1.toByte() else 0.toByte())
        parcel.writeString(account_head_name)
        parcel.writeInt(account_head_id)
        parcel.writeInt(CashExpenseLimit)
        parcel.writeString(dr_account_head_name)
        parcel.writeString(cr_account_head_name)
        parcel.writeString(item_title)
        parcel.writeString(invoice_file)
        parcel.writeString(amount)
        parcel.writeString(bill_no)
        parcel.writeString(bill_date)
        parcel.writeInt(dr_account_head)
        parcel.writeInt(cr_account_head)
        parcel.writeString(dr_type)
        parcel.writeString(cr_type)
        parcel.writeString(payment_mode_name)
    }

    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonData> {
        override fun createFromParcel(parcel: Parcel): CommonData =
                CommonData(parcel)

        override fun newArray(size: Int): Array<CommonData?> {
            return arrayOfNulls(size)
        }
    }
}
