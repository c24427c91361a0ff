/*
 * Carries one merchant's day-book record for a date: net balances, draft balances, period labels
 * and a day-close flag.
 */
package com.ixravex.roomDB.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the JSON key is_day_close through the day_close property.
 */
class MerchantDayCashIO(
    var id:Int = 0,

    var userId: Int = 0,
    var merchant_id:Int = 0,
    var day_book_date:String="",
    var opening_net_balance:Float = 0.0f,
    var closing_net_balance:Float = 0.0f,
    var opening_draft_net_balance:Float = 0.0f,
    var closing_draft_net_balance:Float = 0.0f,
    var year_month:String = "",
    var fiscal_year:String = "",
    var FY_month:String = "",
    @SerializedName("is_day_close")
    var day_close:Int=0,
    var day_total:String= ""
)
