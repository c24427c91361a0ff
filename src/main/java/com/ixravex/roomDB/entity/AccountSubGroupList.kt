/*
 * Holds one account sub-group record with its parent's id, name and status; is_ledger_opening is a
 * String, unlike the Int flags.
 */
package com.ixravex.roomDB.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties.
 */
@Parcelize
data class AccountSubGroupList(

    var id: Int = 0,
    var parent_id: Int = 0,
    var parent_name: String = "",
    var parent_status: Int = 0,
    var is_ledger_opening: String  = "",
    var is_ledger_restrictions: Int = 0)
    : Parcelable
