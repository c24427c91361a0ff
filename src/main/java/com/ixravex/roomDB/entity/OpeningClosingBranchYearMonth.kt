/*
 * Holds a user and merchant's opening and closing balances for one year-month, as strings.
 */
package com.ixravex.roomDB.entity

data class OpeningClosingBranchYearMonth(
            var id: Int = 0,

    var user_id: Int = 0,
    var merchantId: Int = 0,
    var yearMonth: String = "",
    var openingBal: String = "",
    var closingBal: String = ""

)
