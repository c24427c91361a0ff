/*
 * Holds one account head record as mutable fields, each with a default, so an instance can be
 * created empty and then filled in.
 */
package com.ixravex.roomDB.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so the record can be
 * passed between Android components.
 */
@Parcelize
data class AccountHeadList(
    var id: Int = 0,
    var name: String = "",
    var status: Int = 0,
    var account_group_id: Int = 0,
    var account_group_name: String = "",
    var cash_limit: Int = 0,
    var is_check_limit: Int = 0,
    var is_prefix: Int = 0,
    var is_default: Int = 0,
    var is_ledger_restrictions: Int = 0,
    var agent_types: Int = 0,
    var agent_type_name: String = "",
    var parent_merchant_id: String = "") :
    Parcelable
