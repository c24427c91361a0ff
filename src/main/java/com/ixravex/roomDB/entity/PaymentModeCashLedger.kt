/*
 * Carries one flat cash-ledger record joining merchant, account head and group, fiscal period,
 * payment mode, and debit and credit cash balances held as whole Int values.
 */
package com.ixravex.roomDB.entity

/**
 * Every property has a default, so a no-argument instance can be filled field by field, and
 * data-class equality compares all of them.
 */
data class PaymentModeCashLedger(

    var id: Int = 0,
    var merchant_id: Int = 0,
    var account_head_id: Int = 0,
    var account_head_name: String = "",
    var account_group_id: Int = 0,
    var account_group_name: String = "",
    var parent_merchant_account_group_id: Int = 0,
    var parent_merchant_account_group_name: String = "",
    var merchant_name: String = "",
    var ashram_id: Int = 0,
    var receipt_number_prefix: String = "",
    var year_month: Int = 0,
    var fiscal_year: String = "",
    var FY_month: Int = 0,
    var Opening_cash_balance_Sys: Int = 0,
    var Dr_Opening_cash_balance_Sys: Int = 0,
    var Cr_Opening_cash_balance_Sys: Int = 0,
    var dr_balance : Int = 0,
    var cr_balance : Int = 0,
    var Closing_cash_balance_sys: Int = 0,
    var Dr_is_ledger_opening: String = "",
    var Cr_is_ledger_opening: String = "",
    var is_close_cashbook: Int = 0,
    var is_cash_account: Int = 0,
    var payment_mode: String = "",
    var payment_mode_id: Int = 0,
    var payment_mode_name: String = ""

)
