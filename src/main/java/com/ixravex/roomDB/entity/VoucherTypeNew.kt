package com.ixravex.roomDB.entity

/**
 * The fields of a VoucherType row without its DOP list.
 */
data class VoucherTypeNew(
    var id: Int = 0,
    var user_id: Int = 0,
    var voucher_type_id: Int = 0,
    var voucher_type: String = "",
    var status: Int = 0,
    var isClickVoucher: Boolean = false
)
