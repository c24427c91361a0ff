/*
 * Holds one cash-book transaction record as a mutable Kotlin data class, populated and serialized
 * by Gson. The `@field:SerializedName` annotations map JSON keys such as "Dr", "Cr",
 * "is_autosweep", "is_mm_received", "is_delete" and "is_edit" onto differently named properties.
 * Many primary parameters have no default, so callers use either the full constructor or the
 * no-argument one, which fills each slot with zero, an empty string, false or a new list.
 */
package com.ixravex.roomDB.entity

import com.google.gson.annotations.SerializedName
import com.ixravex.model.PettyCashItem

data class CashBook constructor(
    var userId:Int=0,

    var payer_email: String,
    var payer_name: String,
    var invoice_file: String,
    var transaction_type: String,
    var bill_book_balance: String,
    var amount: String,
    var transaction_type_slug: String,
    var date: String,
    var status:Int=0,

    var opening: String,
    @field:SerializedName("Dr")
    var dr: String,
    @field:SerializedName("Cr")
    var cr: String,
    var closing: String,
    var transaction_status: String,
    var contact_name: String,
    var contact_phone: String,
    var CB_Start_FY: String,
    var CB_Start_month:Int=0,
    var CB_at_start_FY_mm:Int=0,
    var e_name: String,
    var merchant_name: String,
    var sub_branch: String,
    var merchant_id:Int=0,
    var sub_branch_id:Int=0,
    var merchant_branch_id: String,
    var sub_merchant_id:Int=0,
    var transaction_id:Int=0,
    var show: Boolean=false,
    var remark: String="",

    @field:SerializedName("is_autosweep")
    var autoSweep:Int=0,
    var menu_id:Int=0,
    var dr_account_head:Int=0,
    var cr_account_head:Int=0,
    var remark_maker: String="",

    var dr_account_head_name: String="",
    var cr_account_head_name: String="",
    var display_net_balance:Int=0,

    var petty_cash_items: ArrayList<PettyCashItem>,

    var id:Int=0,
    var filter_merchant_id:Int=0,
    var filter_branch_id: String="",
    var date_order:String="",
    var cashinout:String="",
    var get_opening_balance:Int=0,
    var netBalance:Int=0,
    var payment_mode:Int=0,
    var fiscal_year:String="",
    var created_at:String="",
    var payer_id:Int=0,
    var dop_id:Int=0,
    var user_name:String="",
    var clarification_date: String="",
    var remarks_date: String="",
    var main_menu_id:Int=0,
    var open_day_date: String="",
    @field:SerializedName("is_mm_received")
    var mm_received:Int=0,

    var receiver_merchant_id:Int,
    var receiver_merchant_name: String,
    var sender_merchant_id:Int,
    var sender_merchant_name: String,
    var receiver_rahebar_id:Int,
    var receiver_rahebar_name: String,
    var reason_receipt_id:Int,
    var reason_receipt_name: String,

    var payment_mode_name: String="",
    var bank_id:Int=0,
    var bank_name: String="",
    var transfer_status: String="",
    var account_head_id:Int=0,

    var receipt_date: String,
    var state_id:Int,
    var state: String,
    var city_id:Int,
    var city: String,
    @field:SerializedName("is_delete")
    var delete:Int=0,
    @field:SerializedName("is_edit")
    var edit:Int=0,

    var rahebar_id:Int,
    var rahebar_name: String,

    var date_of_transfer: String,

    var deposit_date: String,
    var expense_date: String,
    var reason_list_id:Int,
    var reason_name: String,

    var transaction_type_name:String="",
    var payment_modes_slug: String="",
    var dop_amt_id:Int=0,
    var amt_type_id:Int=0,
    var dr_cr_amt_flag: String="",
    var dop_amt_json_data: String="",
    var status_slug: String="",
    var dop_slug:String


    ) {
    // Arguments are passed by position, so any added, removed or reordered primary parameter must
    // be mirrored here in the same order. Swapping two same-typed slots still compiles but shifts
    // values silently. Gson uses a no-argument constructor when one exists, so these values become
    // the defaults for keys absent from the JSON.
    constructor() : this(0, "", "","","","", "", "", "",0,"", "","","","","","","",0,0,"","","",0,0,"",0,0,false,"",0,0,0,0,"","","",0,ArrayList<PettyCashItem>(),0,0,
    "","","",0,0,0,"","",0,0,"","","",0,"",0,0,"",0,"",0,"",0,"","",0,"","",0,"",0,"",0,"",0,0,0,"","","","",0,"","","",0,0,"","","","")
}
