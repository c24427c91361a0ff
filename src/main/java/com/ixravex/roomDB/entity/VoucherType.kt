package com.ixravex.roomDB.entity

/**
 * A voucher type of the head office with its DOP entries; isClickVoucher is the row's expanded
 * state in the voucher list.
 */
data class VoucherType(
    var id: Int = 0,
    var user_id: Int = 0,
    var voucher_type_id: Int = 0,
    var voucher_type: String = "",
    var status: Int = 0,
    var isClickVoucher: Boolean = false,
    var main_menu_id: Int = 0,
    var dop: ArrayList<DOP> = ArrayList()
)
