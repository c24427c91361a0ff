package com.ixravex.model

/**
 * Holds one entry's opening and closing net and draft balances, its day total, ids, name and
 * checked flag.
 */
data class OpenNextDay(var opening_net_balance: Float, var closing_net_balance: Float, var opening_draft_balance: Float, var closing_draft_balance: Float, var day_total: Int,
                       var close_parent_sub_id: String, var id : Int, var name : String, var isChecked: Boolean)
