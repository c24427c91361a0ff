/*
 * Holds one bank account's ids, name, type, number, branch, address and IFSC code, defaulting to
 * zero or empty.
 */
package com.ixravex.roomDB.entity

data class Bank(
    var id: Int = 0,
    var ho_id: Int = 0,
    var bank_id: Int = 0,
    var bank_name: String = "",
    var account_type: String = "",
    var account_name: String = "",
    var account_number: String = "",
    var address: String= "",
    var branch: String = "",
    var ifsc_code: String= ""
)
