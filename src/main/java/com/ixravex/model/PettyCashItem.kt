/*
 * Carries one petty cash entry, with amounts, bill details, debit and credit account heads and
 * names, so Android can pass it between components as a Parcelable. writeToParcel writes nineteen
 * values in a fixed order and the Parcel constructor reads them back in the same order. Their
 * types also have to match, because ints, floats and strings are read positionally with nothing in
 * the Parcel to mark which field each value belongs to.
 */
package com.ixravex.model

import android.os.Parcel
import android.os.Parcelable

class PettyCashItem() : Parcelable {

    var account_head_name: String = ""
    var account_head_id: Int = 0
    var item_title: String = ""
    var bill_no: String = ""
    var amount: Float = 0f
    var invoice_file: String = ""
    var CashExpenseLimit = 0
    var bill_date = ""
    var dr_account_head = 0
    var cr_account_head = 0
    var remark_maker = ""
    var dr_account_head_name = ""
    var cr_account_head_name = ""
    var dr_type: String = ""
    var cr_type: String = ""
    var payment_mode_name: String = ""
    var dop_amt_json_data: String = ""
    var rahebar_id: Int = 0
    var rahebar_name: String = ""

    /**
     * Every String read falls back to an empty string when the Parcel holds null. This keeps the
     * non-null String properties valid.
     */
    constructor(parcel: Parcel) : this() {
        account_head_name = parcel.readString() ?: ""
        account_head_id = parcel.readInt()
        item_title = parcel.readString() ?: ""
        bill_no = parcel.readString() ?: ""
        // The amount travels as a Float, so it keeps only Float precision.
        amount = parcel.readFloat()
        invoice_file = parcel.readString() ?: ""
        CashExpenseLimit = parcel.readInt()
        bill_date = parcel.readString() ?: ""
        dr_account_head = parcel.readInt()
        cr_account_head = parcel.readInt()
        remark_maker = parcel.readString() ?: ""
        dr_account_head_name = parcel.readString() ?: ""
        cr_account_head_name = parcel.readString() ?: ""
        dr_type = parcel.readString() ?: ""
        cr_type = parcel.readString() ?: ""
        payment_mode_name = parcel.readString() ?: ""
        // The JSON text is carried as an opaque string, and nothing here parses or checks it.
        dop_amt_json_data = parcel.readString() ?: ""
        rahebar_id = parcel.readInt()
        rahebar_name = parcel.readString() ?: ""
    }

    /**
     * The order here must mirror the Parcel constructor entry for entry; inserting a field in only
     * one place would misread everything after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account_head_name)
        parcel.writeInt(account_head_id)
        parcel.writeString(item_title)
        parcel.writeString(bill_no)
        parcel.writeFloat(amount)
        parcel.writeString(invoice_file)
        parcel.writeInt(CashExpenseLimit)
        parcel.writeString(bill_date)
        parcel.writeInt(dr_account_head)
        parcel.writeInt(cr_account_head)
        parcel.writeString(remark_maker)
        parcel.writeString(dr_account_head_name)
        parcel.writeString(cr_account_head_name)
        parcel.writeString(dr_type)
        parcel.writeString(cr_type)
        parcel.writeString(payment_mode_name)
        parcel.writeString(dop_amt_json_data)
        parcel.writeInt(rahebar_id)
        parcel.writeString(rahebar_name)
    }

    /**
     * Returning zero declares that no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PettyCashItem> {
        override fun createFromParcel(parcel: Parcel): PettyCashItem {
            return PettyCashItem(parcel)
        }

        override fun newArray(size: Int): Array<PettyCashItem?> {
            return arrayOfNulls(size)
        }
    }
}
