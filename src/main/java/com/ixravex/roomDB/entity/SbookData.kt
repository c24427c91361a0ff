/*
 * Holds one flat record of an entry: the user, amounts, debit and credit account heads, merchant,
 * payment mode, status and an attached file's name, size, type and folder. Every field has a
 * default, so any of them may be left unset.
 */
package com.ixravex.roomDB.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor's properties, in their order.
 * file_url is declared in the body, so it is not among the fields written to the parcel.
 */
@Parcelize
data class SbookData(
    var user_id: Int = 0,
    var amount: String = "",
    var city: String = "",
    var cr_account_head: String = "",
    var cr_account_head_name: String = "",
    var date: String = "",
    var dop_id: String = "",
    var dop_name: String = "",
    var dr_account_head: String = "",
    var dr_account_head_name: String = "",
    var email: String = "",
    var expense_date: String = "",
    var fiscal_year: String = "",
    var fname: String = "",
    var gender: String = "",
    var ho_name: String = "",
    var item_amount: String = "",
    var item_name: String = "",
    var lname: String = "",
    var merchant_id: String = "",
    var merchant_name: String = "",
    var order_id: String = "",
    var payment_mode: String = "",
    var payment_mode_id: String = "",
    var phone: String = "",
    var short_code: String = "",
    var state: String = "",
    var status: String = "",
    var transaction_slug: String = "",
    var trust_code: String = "",
    var user_address: String = "",
    var zipcode: String = "",
    var size: String = "",
    var fileName: String = "",
    var type: String = "",
    var transaction_type_name: String = "",
    var status_id: String = "",
    var last_modified_date: String = "",
    var folder_path: String = "",
    var folder_selected: Int = 0
) : Parcelable {
    /**
     * Where the file of this entry is kept; its name is fileName.
     */
    var file_url: String = ""
}
